/*
 * A Parcelable that carries a binder across processes: writing it sends a lazily created
 * BinderStub wrapping this object, and CREATOR rebuilds instances.
 */
package app.lannelin.ipc;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.BinderCreator;

public class BinderParcel implements Parcelable {
    public BinderInterface binder;
    public static final Parcelable.Creator<BinderParcel> CREATOR  = new BinderCreator(15);

    public void onResult(int status, Bundle data) {
        // do nothing
    }

    public final int describeContents() {
        return 0;
    }

    /**
     * Synchronized so that concurrent writes share a single lazily created stub.
     */
    public final synchronized void writeToParcel(Parcel out, int flags) {
        if (this.binder == null) {
            this.binder = new BinderStub(this);
        }
        out.writeStrongBinder(this.binder.asBinder());
    }
}
