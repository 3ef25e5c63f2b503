/*
 * Lets one Runnable class serve several posted steps. The int mode given at construction picks the
 * step, and the target object is cast to the type that mode expects. run() switches on mode once
 * and returns; every mode other than 4 and 9 takes the default branch. Mode 4 reads and writes the
 * ImageSlider's currentIndex, which PageChangeListener also sets.
 */
package tasks;

import android.view.View;

import androidx.activity.ReportFullyDrawnExecutor;
import androidx.customview.widget.ViewDragHelper;

import app.api.callbacks.SheetStatePoster;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.sellerio.imageslider.ImageSlider;

/**
 * One Runnable for several posted steps; mode picks the step and target must match it. 4 advances
 * an ImageSlider one page (wrapping to the first), 9 settles a side sheet for its SheetStatePoster,
 * 12 runs a ReportFullyDrawnExecutor's pending action once.
 */
public final class IndexedRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public IndexedRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 4: {
                // A target that does not match its mode fails here with ClassCastException, as do
                // the casts in the other two branches.
                ImageSlider slider = (ImageSlider) target;
                // The reset happens before the move. With imageCount 3 and currentIndex 3, the
                // index becomes 0, page 0 is shown, and the index is left at 1 for the next run.
                if (slider.currentIndex >= slider.imageCount) {
                    slider.currentIndex = 0;
                }
                slider.viewPager.setCurrentItem(slider.currentIndex++, true);
                return;
            }
            case 9: {
                SheetStatePoster poster = (SheetStatePoster) target;
                // Cleared first, so the poster counts as not posted whichever branch follows.
                poster.posted = false;
                SideSheetBehavior behavior = (SideSheetBehavior) poster.behavior;
                ViewDragHelper dragHelper = behavior.viewDragHelper;
                // A null helper skips straight to the state check. While continueSettling reports
                // more motion, updateState is called with the stored state. Once the motion stops,
                // a behavior still in state 2 is moved to the stored state.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    poster.updateState(poster.state);
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(poster.state);
                }
                return;
            }
            default: {
                ReportFullyDrawnExecutor executor = (ReportFullyDrawnExecutor) target;
                Runnable action = executor.pendingAction;
                if (action != null) {
                    action.run();
                    // The field is cleared only after run returns, so the action runs at most once
                    // when it succeeds and stays set if it throws.
                    executor.pendingAction = null;
                }
            }
        }
    }
}
