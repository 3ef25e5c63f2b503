/*
 * Describes an IntentSender launch as a Parcelable value: the sender, an optional fill-in Intent,
 * and a pair of ints for the flags mask and flags values.
 */
package app.activityresult;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentSenderRequest implements Parcelable {

    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new android.support.v4.media.session.b_2(7);
    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public IntentSenderRequest(IntentSender intentSender, Intent intent, int i, int i2) {
        // intentSender must not be null, but fillInIntent may be.
        runtime.KotlinUtils.checkNotNullParameter(intentSender, "intentSender");
        this.intentSender = intentSender;
        this.fillInIntent = intent;
        this.flagsMask = i;
        this.flagsValues = i2;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        runtime.KotlinUtils.checkNotNullParameter(parcel, "dest");
        // Fields are written in declaration order, so whatever reads this Parcel must take the
        // sender, fill-in Intent, mask and values in that same order.
        parcel.writeParcelable(this.intentSender, i);
        parcel.writeParcelable(this.fillInIntent, i);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagsValues);
    }
}
