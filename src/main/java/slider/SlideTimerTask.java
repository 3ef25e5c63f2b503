/*
 * Runs on the Timer's thread and only posts, so the action itself runs on the handler's looper
 * thread.
 */
package slider;

import android.os.Handler;

import java.util.TimerTask;

/**
 * Timer task that hands its action to the handler's thread on every tick.
 */
public final class SlideTimerTask extends TimerTask {
    public final Handler handler;
    public final Runnable action;

    public SlideTimerTask(Handler handler, Runnable action) {
        this.handler = handler;
        this.action = action;
    }

    @Override
    public void run() {
        // Each tick posts once; if that thread is busy, the posts from several ticks queue up and
        // run back to back.
        handler.post(action);
    }
}
