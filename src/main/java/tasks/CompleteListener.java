/*
 * Pairs an executor with a listener; dispatch passes the finished task to onComplete through the
 * executor instead of calling it directly.
 */
package tasks;

import listeners.ItemClickListener;
import windows.DialogWindowHost;

/**
 * Runs a listener on its executor when a task completes.
 */
public final class CompleteListener {
    public final DialogWindowHost executor;
    public final ItemClickListener listener;

    public CompleteListener(DialogWindowHost executor, ItemClickListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void dispatch(InstanceIdTask task) {
        // With a DialogWindowHost the callback is posted, so onComplete runs later on the main
        // thread, after dispatch has returned.
        executor.execute(() -> listener.onComplete(task));
    }
}
