/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

import in.srain.cube.views.ptr.PtrDefaultHandler;

// Stand-in: pull-to-refresh checks and drawable lookup.
public final class ViewUtils {

    private ViewUtils() {
    }

    /** True when the content is scrolled to its top, so a pull may start a refresh. */
    public static boolean canPullDown(View content) {
        // Inverts the library check: a list that can still scroll up keeps the pull gesture for
        // itself.
        return !PtrDefaultHandler.canChildScrollUp(content);
    }

    public static Drawable getDrawable(Context context, int resId) {
        // AppCompatResources also resolves vector drawables.
        return AppCompatResources.getDrawable(context, resId);
    }
}
