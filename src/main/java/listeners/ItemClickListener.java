/*
 * Logs the token from a finished instance ID task under the tag FirebaseToken, but only in mode 9
 * and only when the task succeeded; otherwise it does nothing.
 */
package listeners;

import android.util.Log;

import tasks.InstanceIdTask;

/**
 * Completion listener for the messaging token task. Mode 9 logs the token.
 */
public final class ItemClickListener {
    public final int mode;

    public ItemClickListener(int mode) {
        this.mode = mode;
    }

    public void onComplete(InstanceIdTask task) {
        if (mode == 9 && task.isSuccessful()) {
            Log.d("FirebaseToken", task.getResult());
        }
    }
}
