/*
 * Immutable pair stored in ActivityResultRegistry.keyToCallback, so one lookup by key yields both
 * the contract and the callback.
 */
package app.activityresult;

import app.contract.ActivityResultContract;

/**
 * A registered result callback together with the contract that parses its results.
 */
public final class CallbackAndContract {
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;

    public CallbackAndContract(ActivityResultContract contract, ActivityResultCallback callback) {
        this.contract = contract;
        this.callback = callback;
    }
}
