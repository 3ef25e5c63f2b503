/*
 * Copies the four values of a platform back gesture event into plain fields through
 * BackEventHelper, so later code reads them without touching the platform type; toString prints
 * all four.
 */
package androidx.activity;

import android.window.BackEvent;

public final class BackEventCompat {
    public final float progress;
    public final float touchX;
    public final float touchY;
    public final int swipeEdge;

    public BackEventCompat(BackEvent backEvent) {
        BackEventHelper type = BackEventHelper.INSTANCE;
        this.touchX = type.getTouchX(backEvent);
        this.touchY = type.getTouchY(backEvent);
        this.progress = type.getProgress(backEvent);
        this.swipeEdge = type.getSwipeEdge(backEvent);
    }

    @Override
    public final String toString() {
        return "BackEventCompat{touchX=" + this.touchX + ", touchY=" + this.touchY + ", progress=" + this.progress + ", swipeEdge=" + this.swipeEdge + "}";
    }
}
