/*
 * Puts two AndroidX view helpers behind static calls.
 */
package views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewCompatStore {
    public static void saveAttributeData(View view, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        // ViewCompat stores the data only on platform versions that support attribute inspection
        // and does nothing on older ones.
        ViewCompat.saveAttributeDataForStyleable(view, context, styleable, attrs, typedArray, defStyleAttr, defStyleRes);
    }

    public static ViewAnimatorCompat animate(View view) {
        // Makes a new wrapper on every call, but all wrappers for one view drive that view's
        // single animator.
        return new ViewAnimatorCompat(view);
    }
}
