/*
 * Saved-state provider whose output depends on kind: 0 saves the activity's result registry into a
 * fresh Bundle, and any other value hands saving to SavedStateHandleAccess. target must match
 * kind, because each branch casts it to that branch's type.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleAccess;

public final class BundleSaverDispatcher implements androidx.savedstate.SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object target;

    public BundleSaverDispatcher(int i, Object componentActivity) {
        this.kind = i;
        this.target = componentActivity;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                Bundle outState = new Bundle();
                ((ComponentActivity) target).getActivityResultRegistry().onSaveInstanceState(outState);
                return outState;
            default:
                return SavedStateHandleAccess.saveState((SavedStateHandle) target);
        }
    }
}
