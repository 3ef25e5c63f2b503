/*
 * Binds one registered result key to a lifecycle. On ON_START it installs the callback and
 * contract into the registry's keyToCallback map and delivers any result that arrived while no
 * callback was installed. On ON_STOP it removes the callback, and on ON_DESTROY it unregisters the
 * key. The registry's pendingResults map and pendingIntents Bundle are the shared state read and
 * cleared here.
 */
package app.activityresult;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.contract.ActivityResultContract;

import java.util.HashMap;

public final class ActivityResultLifecycleObserver implements LifecycleEventObserver {
    public final ActivityResultContract contract;
    public final ActivityResultCallback callback;
    public final String key;
    public final ActivityResultRegistry registry;

    public ActivityResultLifecycleObserver(ActivityResultRegistry activityResultRegistry, String str, ActivityResultCallback activityResultCallback, ActivityResultContract activityResultContract) {
        this.registry = activityResultRegistry;
        this.key = str;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        boolean equals = Lifecycle.Event.ON_START.equals(event);
        String str = this.key;
        ActivityResultRegistry activityResultRegistry = this.registry;
        if (equals) {
            ActivityResultCallback activityResultCallback = this.callback;
            ActivityResultContract activityResultContract = this.contract;
            // The map is keyed by the key, so a later ON_START replaces the earlier callback and
            // contract pair.
            activityResultRegistry.keyToCallback.put(str, new CallbackAndContract(activityResultContract, activityResultCallback));
            HashMap hashMap = activityResultRegistry.pendingResults;
            // Already-parsed results are delivered as they are, and the entry is removed before
            // delivery so a later ON_START does not hand the same result over again.
            if (hashMap.containsKey(str)) {
                Object obj = hashMap.get(str);
                hashMap.remove(str);
                activityResultCallback.onActivityResult(obj);
            }
            Bundle bundle = activityResultRegistry.pendingIntents;
            // Raw ActivityResult entries still need the contract to turn data and resultCode into
            // the callback's value. Both pending stores are checked, so one start can deliver
            // twice if both hold the key.
            ActivityResult activityResult = (ActivityResult) bundle.getParcelable(str);
            if (activityResult != null) {
                bundle.remove(str);
                activityResultCallback.onActivityResult(activityResultContract.parseResult(activityResult.data, activityResult.resultCode));
                return;
            }
            return;
        }
        // Other events, such as ON_PAUSE or ON_RESUME, are ignored.
        if (Lifecycle.Event.ON_STOP.equals(event)) {
            activityResultRegistry.keyToCallback.remove(str);
        } else if (Lifecycle.Event.ON_DESTROY.equals(event)) {
            activityResultRegistry.unregister(str);
        }
    }
}
