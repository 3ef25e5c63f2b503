/*
 * Colours a drawable for a given drawable state using the tint list and mode held in a TintInfo.
 */
package widget;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.TintInfo;

public final class CommentViewHolder {
    /** Applies the stored tint for the given drawable state, or clears it when none is stored. */
    public static void tintDrawable(Drawable drawable, TintInfo tint, int[] state) {
        if (!tint.mHasTintList && !tint.mHasTintMode) {
            drawable.clearColorFilter();
            return;
        }
        ColorStateList tintList = tint.mHasTintList ? tint.mTintList : null;
        // With only a list set, the mode falls back to SRC_IN. With only a mode set, tintList
        // stays null and the filter is removed.
        PorterDuff.Mode tintMode = tint.mHasTintMode ? tint.mTintMode : PorterDuff.Mode.SRC_IN;
        if (tintList == null || tintMode == null) {
            drawable.setColorFilter(null);
        } else {
            // A state the list has no colour for gets colour 0, which is fully transparent and
            // hides the drawable under SRC_IN.
            drawable.setColorFilter(new PorterDuffColorFilter(tintList.getColorForState(state, 0), tintMode));
        }
    }
}
