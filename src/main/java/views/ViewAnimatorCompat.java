/*
 * Each setter rereads the weak reference, forwards its value to View.animate() and returns this,
 * so calls can be chained. View.animate() returns the same animator for a view each time, so a
 * chain configures one animation, which the platform starts by itself.
 */
package views;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Animates a view through its View.animate() while holding the view only weakly in viewRef; once
 * the view is gone, each call does nothing.
 */
public final class ViewAnimatorCompat {
    public final WeakReference<View> viewRef;

    public ViewAnimatorCompat(View view) {
        // The weak reference lets the view be collected even while a caller still holds this
        // wrapper.
        this.viewRef = new WeakReference<>(view);
    }

    public ViewAnimatorCompat translationY(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }
        return this;
    }

    public ViewAnimatorCompat alpha(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }
        return this;
    }

    public ViewAnimatorCompat setDuration(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
        return this;
    }

    public ViewAnimatorCompat setStartDelay(long delay) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setStartDelay(delay);
        }
        return this;
    }
}
