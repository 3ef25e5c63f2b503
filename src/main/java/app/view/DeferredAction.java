/*
 * Wraps one deferred callback as a Runnable so it can be posted and run later. The constructor
 * stores a target, an integer and a kind, and run() picks the behaviour from the kind: kind 0
 * reports a font retrieval failure, and any other kind settles a side sheet.
 */
package app.view;

import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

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
        // The stored position has two roles: for kind 0 it is the reason code handed to
        // onFontRetrievalFailed, and otherwise it is the state the side sheet settles into.
        switch (this.kind) {
            case 0:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrievalFailed(this.position);
                break;
            // Any non-zero kind treats target as a SideSheetBehavior. It acts only while viewRef.get()
            // returns a view.
            default:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.target;
                View view = (View) sideSheetBehavior.viewRef.get();
                if (view != null) {
                    sideSheetBehavior.startSettling(view, this.position, false);
                }
                break;
        }
    }
}
