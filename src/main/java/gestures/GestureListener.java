/*
 * In mode 1 a single tap ends in performClick on the stored view and is reported as handled. Any
 * other mode leaves the tap unhandled, so whoever drives the detector deals with it.
 */
package gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tap detection for a clickable view. Mode 1 turns a single tap into a click on the view.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final View view;
    public final int mode;

    public GestureListener(View view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (mode == 1) {
            view.performClick();
            return true;
        }
        return false;
    }
}
