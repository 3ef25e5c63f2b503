package app.view;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Runs a deferred step whose meaning depends on kind, using position as its integer argument.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final int position;
    public final Object target;

    public DeferredAction(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((AttributeHelper) this.target).handle(this.position);
                break;
            // Any non-zero kind treats target as a SideSheetBehavior. It acts only while u.get()
            // returns a view.
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                View view = (View) sideSheetBehavior.u.get();
                if (view != null) {
                    sideSheetBehavior.C(view, this.position, false);
                }
                break;
        }
    }
}
