/*
 * Implemented in-process by BinderStub, whose send runs on the calling thread.
 */
package app.lannelin.ipc;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Binder interface of a BinderParcel: send delivers a result to the parcel's onResult.
 */
public interface BinderInterface extends IInterface {
    void send(int status, Bundle data);
}
