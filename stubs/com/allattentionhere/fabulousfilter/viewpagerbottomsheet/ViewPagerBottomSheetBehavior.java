// Stand-in for the FabulousFilter library's ViewPagerBottomSheetBehavior (not served by the registry): only the members this app calls.
package com.allattentionhere.fabulousfilter.viewpagerbottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom sheet behavior whose current state is kept in t.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public int t = STATE_COLLAPSED;

    public ViewPagerBottomSheetBehavior() {
        trackState();
    }

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackState();
    }

    /**
     * Returns the ViewPagerBottomSheetBehavior attached to the view.
     */
    public static ViewPagerBottomSheetBehavior B(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ViewPagerBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ViewPagerBottomSheetBehavior");
        }
        return (ViewPagerBottomSheetBehavior) behavior;
    }

    /**
     * Moves the sheet to the given state (3 expanded, 4 collapsed, 5 hidden).
     */
    public void D(int state) {
        setState(state);
        t = getState();
    }

    private void trackState() {
        addBottomSheetCallback(new BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                t = newState;
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }
}
