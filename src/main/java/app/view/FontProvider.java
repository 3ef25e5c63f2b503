/*
 * All three methods make the same ResourcesCompat.getFont call, so they are interchangeable. That
 * call loads the font synchronously, throws NotFoundException for an unknown id and returns null
 * when the font cannot be retrieved.
 */
package app.view;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public final class FontProvider {
    public static Typeface getTypeface(Context context, int fontId) {
        return ResourcesCompat.getFont(context, fontId);
    }

    public static Typeface getFont(Context context, int fontId) {
        return ResourcesCompat.getFont(context, fontId);
    }

    public static Typeface getDrawable(Context context, int fontId) {
        return ResourcesCompat.getFont(context, fontId);
    }
}
