/*
 * Feeds every touch to the detector, and reports the event as consumed only when the mode allows
 * it.
 */
package touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Passes touches to a GestureDetector. Mode 1 does not consume them, so the view keeps scrolling.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int mode;
    public final GestureDetector detector;

    public TouchListener(int mode, GestureDetector detector) {
        this.mode = mode;
        this.detector = detector;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector is called before the mode test, so in mode 1 it still sees every event;
        // writing mode != 1 && detector.onTouchEvent(event) would skip it.
        boolean handled = detector.onTouchEvent(event);
        return mode != 1 && handled;
    }
}
