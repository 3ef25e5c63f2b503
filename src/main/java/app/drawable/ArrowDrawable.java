/*
 * Exposes the paint the drawable draws with, fetched once at construction, so tinting that paint
 * changes the arrow directly.
 */
package app.drawable;

import android.content.Context;
import android.graphics.Paint;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/** The drawer toggle's arrow, with its paint reachable for tinting. */
public class ArrowDrawable extends DrawerArrowDrawable {
    public final Paint paint;

    public ArrowDrawable(Context context) {
        super(context);
        paint = getPaint();
    }
}
