/*
 * Rebuilds a BinderParcel that holds only the interface found behind the binder it reads; no other
 * field is restored.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.lannelin.ipc.BinderParcel;

/**
 * Parcel creator for BinderParcel (kind 15): reads back the binder written by writeToParcel.
 */
public final class BinderCreator implements Parcelable.Creator {
    public final int kind;

    public BinderCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        BinderParcel parcel = new BinderParcel();
        // A binder from another process gives null here, which leaves parcel.binder null.
        parcel.binder = app.lannelin.ipc.BinderStub.asInterface(source.readStrongBinder());
        return parcel;
    }

    @Override
    public Object[] newArray(int size) {
        // Every slot starts out null.
        return new BinderParcel[size];
    }
}
