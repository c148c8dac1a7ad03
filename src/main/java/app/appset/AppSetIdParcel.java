/*
 * Carries an app set ID string and an int scope, and writes them to a Parcel as a framed object
 * with two numbered fields. writeToParcel opens the frame, writes the string as field 1 and the
 * int as field 2, then closes the frame. Reading back goes through the shared CREATOR.
 */
package app.appset;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;
import parcelwriter.ParcelWriter;
import safeparcel.ParcelableBase;

public final class AppSetIdParcel extends ParcelableBase {
    public static final Parcelable.Creator<AppSetIdParcel> CREATOR = new ParcelCreator(23);
    public final String appSetId;
    public final int scope;

    public AppSetIdParcel(String appSetId, int scope) {
        this.appSetId = appSetId;
        this.scope = scope;
    }

    /**
     * finishObject must receive the position that beginObject returned, so that the frame can be
     * closed around exactly the fields written between the two calls.
     */
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.appSetId);
        // Field 2 is a 4-byte int
        ParcelWriter.writeHeader(parcel, 2, 4);
        // The header written just above announces four bytes, so exactly one writeInt has to
        // follow it.
        parcel.writeInt(this.scope);
        ParcelWriter.finishObject(parcel, start);
    }
}
