/*
 * Registers itself under DESCRIPTOR so callers in the same process get it back from
 * queryLocalInterface; send calls the owner directly, with no transaction.
 */
package app.lannelin.ipc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

/**
 * In-process binder of a BinderParcel; results sent to it go to the parcel's onResult.
 */
public final class BinderStub extends Binder implements BinderInterface {
    public static final String DESCRIPTOR = "app.lannelin.ipc.BinderInterface";
    public final BinderParcel owner;

    public BinderStub(BinderParcel owner) {
        this.owner = owner;
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns the in-process interface behind the binder, or null when there is none.
     */
    public static BinderInterface asInterface(IBinder binder) {
        // Outside this process queryLocalInterface returns null, so a remote binder also yields
        // null here.
        return binder == null ? null : (BinderInterface) binder.queryLocalInterface(DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void send(int status, Bundle data) {
        // Runs on the caller's thread.
        owner.onResult(status, data);
    }
}
