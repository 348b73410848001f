/*
 * Parcelable holder of five strings that travel between components in one fixed order.
 * writeToParcel and CREATOR must always agree on that order, because a parcel carries no field
 * names.
 */
package ru.quarodex.andgalaxy.http;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The confirmation a server menu action asks for before it runs: title, message, the confirm
 * button's text, and the accept/cancel texts the confirmation screen shows.
 */
public final class ConfirmationModel implements Parcelable {
    public String title;
    public String message;
    public String buttonText;
    public String acceptText;
    public String cancelText;

    public ConfirmationModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is title, message, buttonText, acceptText, cancelText. A null string is
        // written as a null marker and read back as null.
        out.writeString(title);
        out.writeString(message);
        out.writeString(buttonText);
        out.writeString(acceptText);
        out.writeString(cancelText);
    }

    public static final Parcelable.Creator<ConfirmationModel> CREATOR = new Parcelable.Creator<ConfirmationModel>() {
        @Override
        public ConfirmationModel createFromParcel(Parcel in) {
            // Reads in exactly the write order. A new field must be added at the same position in
            // both places.
            ConfirmationModel model = new ConfirmationModel();
            model.title = in.readString();
            model.message = in.readString();
            model.buttonText = in.readString();
            model.acceptText = in.readString();
            model.cancelText = in.readString();
            return model;
        }

        @Override
        public ConfirmationModel[] newArray(int size) {
            // The framework calls this to unparcel arrays of this type.
            return new ConfirmationModel[size];
        }
    };
}
