/*
 * Parcelable.Creator for two activity-result types, chosen by kind. Kind 6 hands the parcel to
 * ActivityResult's own constructor. Every other kind reads an IntentSenderRequest field by field,
 * and those reads must follow the order in which the fields were written to the parcel.
 */
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.Parcelable;

import app.activityresult.ActivityResult;
import app.activityresult.IntentSenderRequest;

import android.content.Intent;
import android.content.IntentSender;

/**
 * Parcel creator for the activity-result parcelables: kind 6 builds an ActivityResult, kind 7 an
 * IntentSenderRequest (sender, fill-in intent, mask, values).
 */
public final class b_2 implements Parcelable.Creator {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Only kind 6 is special-cased; any other value, not just 7, takes the IntentSenderRequest
        // path, both here and in newArray.
        if (kind == 6) {
            return new ActivityResult(source);
        }
        // The read order is the sender, then the fill-in intent, then two ints; the class loaders
        // come from the framework types being read.
        IntentSender sender = source.readParcelable(IntentSender.class.getClassLoader());
        Intent fillIn = source.readParcelable(Intent.class.getClassLoader());
        // Java evaluates arguments left to right, so the first readInt becomes the mask and the
        // second the values; swapping the two calls would swap them.
        return new IntentSenderRequest(sender, fillIn, source.readInt(), source.readInt());
    }

    @Override
    public Object[] newArray(int size) {
        // The array type follows kind the same way createFromParcel does.
        return kind == 6 ? new ActivityResult[size] : new IntentSenderRequest[size];
    }
}
