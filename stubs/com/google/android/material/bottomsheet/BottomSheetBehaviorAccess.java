// Accessor for BottomSheetBehavior's package-private members, for app code copied from the library's own internals.
package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

import java.lang.ref.WeakReference;

public final class BottomSheetBehaviorAccess {
    private BottomSheetBehaviorAccess() {
    }

    public static ViewDragHelper viewDragHelper(BottomSheetBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    public static WeakReference<?> viewRef(BottomSheetBehavior<?> behavior) {
        return behavior.viewRef;
    }

    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
