/*
 * Receives scroll-state changes from a NumberPicker and ignores every one of them; the mode given
 * at construction is stored but never read here.
 */
package app.widget;

import com.shawnlin.numberpicker.NumberPicker;

/** Stand-in: scroll listener of the option quantity picker; scroll states need no handling. */
public final class ScrollListener implements NumberPicker.OnScrollListener {
    public final int mode;

    public ScrollListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onScrollStateChange(NumberPicker picker, int scrollState) {
    }
}
