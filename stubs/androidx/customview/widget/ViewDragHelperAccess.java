// Accessor for ViewDragHelper's package-private setDragState, for app code copied from library internals.
package androidx.customview.widget;

public final class ViewDragHelperAccess {
    private ViewDragHelperAccess() {
    }

    public static void setDragState(ViewDragHelper helper, int state) {
        helper.setDragState(state);
    }
}
