/*
 * Parcelable holder for a confirmation prompt's message, optional title and optional button text,
 * where empty optional strings are stored as null.
 */
package ru.quarodex.andgalaxy.browser.ui;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

public final class ConfirmationModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(5);

    /** The confirmation message */
    public String message;

    /** Optional title for the dialog */
    public String title;

    /** Optional text for the confirm button */
    public String buttonText;

    public ConfirmationModel(String message, String title, String buttonText) {
        super();
        // Throws NullPointerException on a null message, so this constructor never builds a model
        // without one.
        message.getClass();
        this.message = message;
        this.title = title == null || title.length() == 0 ? null : title;
        this.buttonText = buttonText == null || buttonText.length() == 0 ? null : buttonText;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.getClass();
        // Written as message, title, buttonText; whatever reads the parcel back must consume them
        // in this same order.
        out.writeString(this.message);
        out.writeString(this.title);
        out.writeString(this.buttonText);
    }

    public ConfirmationModel() {
    }
}
