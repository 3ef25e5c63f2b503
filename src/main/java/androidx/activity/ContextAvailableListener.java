/*
 * When the activity's context becomes available, takes the bundle saved under the activity-result
 * key from the saved-state registry and, only if one exists, restores the activity's result
 * registry from it.
 */
package androidx.activity;

public final class ContextAvailableListener implements contextaware.ContextListener {
    public final ComponentActivity activity;

    public ContextAvailableListener(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity componentActivity) {
        android.os.Bundle restored = this.activity.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result"); if (restored != null) this.activity.getActivityResultRegistry().onRestoreInstanceState(restored);
    }
}
