/*
 * Runs the splash screen's timeout step. For every index, both switch branches call checkUpdate
 * and then remove any messages with what value 0 still queued on screen.splashHandler, so none of
 * them is delivered afterwards.
 */
package app.callbacks;

import com.valrinix.lannelin.Activities.SpaleshScreen;

public final class SplashTimeoutRunnable implements Runnable {
    public final int index;
    public final SpaleshScreen screen;

    public SplashTimeoutRunnable(SpaleshScreen screen, int index) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                SpaleshScreen screen = this.screen;
                screen.checkUpdate();
                screen.splashHandler.removeMessages(0);
                break;
            default:
                screen = this.screen;
                screen.checkUpdate();
                screen.splashHandler.removeMessages(0);
                break;
        }
    }
}
