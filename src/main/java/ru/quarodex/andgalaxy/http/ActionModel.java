/*
 * Holds four public strings and writes them to a parcel in a fixed order: type, target, flag,
 * extra.
 */
package ru.quarodex.andgalaxy.http;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelCreator;

/**
 * Parcelable form of a browser menu action: its type ("get", "post", "join", ...), target, flag
 * ("1" or "0") and extra value.
 */
public final class ActionModel implements Parcelable {
    /**
     * Whatever reads these objects back must take the four strings in the same order that
     * writeToParcel writes them, since a parcel carries no field names.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(4);

    public String type;
    public String target;
    public String flag;
    public String extra;

    public ActionModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.type);
        out.writeString(this.target);
        out.writeString(this.flag);
        out.writeString(this.extra);
    }
}
