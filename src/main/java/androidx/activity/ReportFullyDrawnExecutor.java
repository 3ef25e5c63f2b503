/*
 * Runs a queued action on the next draw of an activity's decor view, then removes its draw
 * listener once full drawing is reported or a ten-second window has passed. onViewAttached
 * registers the listener, execute stores the action and forces a redraw, onDraw runs the action,
 * and run, posted to the view, removes the listener.
 */
package androidx.activity;

import tasks.IndexedRunnable;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

public final class ReportFullyDrawnExecutor implements FullyDrawnExecutor, ViewTreeObserver.OnDrawListener, Runnable {
    public final ComponentActivity activity;
    /**
     * Uptime in milliseconds ten seconds after construction; after that, a draw with no pending
     * action removes the listener.
     */
    public final long timeoutAt;
    /**
     * True while the draw listener is registered; it keeps onViewAttached from adding the listener
     * twice and is reset before removal is posted.
     */
    public boolean drawn;
    public Runnable pendingAction;

    public ReportFullyDrawnExecutor(ComponentActivity componentActivity) {
        this.activity = componentActivity;
        this.timeoutAt = SystemClock.uptimeMillis() + 10000;
        this.drawn = false;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.pendingAction = runnable;
        View decorView = activity.getWindow().getDecorView();
        // With the listener in place, an invalidate brings an onDraw that runs the action;
        // invalidate may only be called on the main thread, so other threads use postInvalidate.
        if (this.drawn) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            decorView.postOnAnimation(new IndexedRunnable(12, this));
        }
    }

    @Override
    public final void onDraw() {
        Runnable runnable = this.pendingAction;
        if (runnable != null) {
            runnable.run();
            this.pendingAction = null;
            FullyDrawnReporter mFullyDrawnReporter = new FullyDrawnReporter();
            boolean fullyDrawnReported;
            synchronized (mFullyDrawnReporter.lock) {
                fullyDrawnReported = mFullyDrawnReporter.fullyDrawnReported;
            }
            if (fullyDrawnReported) {
                drawn = false;
                // Removal is posted rather than done here because the platform rejects removing a
                // draw listener from inside onDraw.
                activity.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > this.timeoutAt) {
            this.drawn = false;
            activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }

    @Override
    public final void onViewAttached(View view) {
        if (!this.drawn) {
            this.drawn = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }
}
