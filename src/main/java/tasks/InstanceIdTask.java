/*
 * Keeps a token fixed at construction and a list of CompleteListeners; flush() passes this task to
 * each listener's dispatch.
 */
package tasks;

import java.util.ArrayList;

/**
 * The messaging token task. It is complete from the start; flush() hands the token to every
 * listener added so far, once each.
 */
public final class InstanceIdTask {
    public final ArrayList<CompleteListener> listeners = new ArrayList<>();
    public final String token;

    public InstanceIdTask(String token) {
        this.token = token;
    }

    public boolean isSuccessful() {
        // A null token is the only failure case, and getResult then returns null as well.
        return token != null;
    }

    public String getResult() {
        return token;
    }

    public void flush() {
        // The list is copied and cleared before dispatching. A listener added during a dispatch
        // therefore waits for the next flush instead of changing the list being looped over.
        ArrayList<CompleteListener> pending = new ArrayList<>(listeners);
        listeners.clear();
        for (CompleteListener listener : pending) {
            listener.dispatch(this);
        }
    }
}
