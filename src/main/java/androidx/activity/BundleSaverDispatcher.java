package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

public final class BundleSaverDispatcher implements savedstate.StateBundleProvider {
    public final int kind;
    public final Object target;

    /**
     * Kind 0 treats target as a ComponentActivity, and any other kind treats it as a
     * SavedStateHandle. A mismatched target throws ClassCastException when state is saved.
     */
    public BundleSaverDispatcher(int i, Object componentActivity) {
        this.kind = i;
        this.target = componentActivity;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                return ComponentActivity.createSavedState((ComponentActivity) target);
            default:
                return SavedStateHandle.saveState((SavedStateHandle) target);
        }
    }
}
