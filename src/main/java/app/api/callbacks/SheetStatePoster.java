/*
 * Defers a sheet state change to the sheet view's next animation frame, for either a bottom sheet
 * (mode 0) or a side sheet (mode 1). Each constructor fixes the mode, the behaviour and the
 * runnable to post. updateState records the latest requested state and posts the runnable only
 * while posted is false. Later calls in the meantime just overwrite state, so the runnable sees
 * the most recent request.
 */
package app.api.callbacks;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import tasks.IndexedRunnable;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehaviorAccess;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SheetStatePoster {
    /**
     * Set only by the constructors: 0 for a bottom sheet, 1 for a side sheet. updateState switches
     * on it to pick the cast and the view lookup.
     */
    public final int mode;
    public final CoordinatorLayout.Behavior behavior;
    public final Runnable postRunnable;
    public boolean posted;
    public int state;

    /**
     * The side sheet path posts an IndexedRunnable with id 9 built around this poster.
     */
    public SheetStatePoster(SideSheetBehavior behavior) {
        this.mode = 1;
        this.behavior = behavior;
        this.postRunnable = new IndexedRunnable(9, this);
    }

    /**
     * The bottom sheet path posts a TaskRunner with id 0 built around this poster.
     */
    public SheetStatePoster(BottomSheetBehavior behavior) {
        this.mode = 0;
        this.behavior = behavior;
        this.postRunnable = new TaskRunner(0, this);
    }

    // Stores the target state and posts the runnable on the sheet view at most once until it runs.
    public final void updateState(int i) {
        Runnable runnable = this.postRunnable;
        CoordinatorLayout.Behavior sheetBehaviorBase = this.behavior;
        switch (this.mode) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetBehaviorBase;
                Reference reference = BottomSheetBehaviorAccess.viewRef(bottomSheetBehavior);
                // With no attached view, the request is dropped and state keeps its old value.
                if (reference != null && reference.get() != null) {
                    this.state = i;
                    if (!this.posted) {
                        ((View) BottomSheetBehaviorAccess.viewRef(bottomSheetBehavior).get()).postOnAnimation((TaskRunner) runnable);
                        this.posted = true;
                        return;
                    }
                    return;
                }
                return;
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetBehaviorBase;
                Reference reference2 = sideSheetBehavior.viewRef;
                if (reference2 != null && reference2.get() != null) {
                    this.state = i;
                    if (!this.posted) {
                        ((View) sideSheetBehavior.viewRef.get()).postOnAnimation((IndexedRunnable) runnable);
                        this.posted = true;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
