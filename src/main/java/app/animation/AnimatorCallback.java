/*
 * Animator listener whose behaviour is chosen by kind. Only the end event does anything, and only
 * for kind 2, where target must be an S0.g sheet. Start, cancel and repeat events are ignored for
 * every kind.
 */
package app.animation;

import android.animation.Animator;

import S0.g;

/**
 * Animation listener for the filter sheet. Kind 2 ends the close animation: it hands data to the
 * sheet's result listener and dismisses the sheet.
 */
public final class AnimatorCallback implements Animator.AnimatorListener {
    public final Object target;
    public final int kind;
    public final Object data;

    public AnimatorCallback(Object target, int kind, Object data) {
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (kind == 2) {
            // A kind-2 listener built with any other target type throws ClassCastException here.
            g sheet = (g) target;
            // With no result listener set, the sheet is still dismissed, just without handing the
            // data on.
            if (sheet.R != null) {
                sheet.R.handleSelection(data);
            }
            // Dismissal runs after handleSelection, so the listener is called while the sheet is
            // still showing.
            sheet.dismiss();
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
