/*
 * Wraps TypedArrayUtils.obtainAttributes, which uses the theme when one is given and the plain
 * resources otherwise; callers must recycle the TypedArray it returns.
 */
package app.view;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.res.TypedArrayUtils;

final class AttributeHelper {
    static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attrs, int[] styleable) {
        return TypedArrayUtils.obtainAttributes(resources, theme, attrs, styleable);
    }
}
