// Stand-in for material 1.8+'s SideSheetBehavior (material 1.2.1 is on the class path): only the members this app uses.
package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public WeakReference<V> viewRef;
    public ViewDragHelper viewDragHelper;
    public int state = 5;

    public void setStateInternal(int state) {
        this.state = state;
    }

    /**
     * Moves the sheet toward the given state; without a drag helper it takes the state at once.
     */
    public void startSettling(View child, int state, boolean isReleasingView) {
        setStateInternal(state);
    }
}
