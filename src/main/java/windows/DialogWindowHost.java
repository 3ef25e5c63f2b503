/*
 * Implements Executor by posting every command to a Handler on the main looper.
 */
package windows;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs commands on the main thread.
 */
public final class DialogWindowHost implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        // Posting never runs the command inline, even when execute is called on the main thread.
        handler.post(command);
    }
}
