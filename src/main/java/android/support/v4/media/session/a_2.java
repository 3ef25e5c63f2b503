/*
 * Sets a menu item's icon and adds a round count badge when the count is positive. r0 stacks the
 * plain icon and a Badge in a LayerDrawable, so both share the same bounds and the badge is drawn
 * over the icon's top-right corner. The Badge sizes its circle from those bounds each time it
 * draws, while its stroke and text sizes are fixed from the screen density when it is built.
 */
package android.support.v4.media.session;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.MenuItem;

import badge.ColorPair;

/** Stand-in: sets a menu item's icon with a count badge drawn on its top-right corner. */
public final class a_2 {

    public static void r0(Activity activity, MenuItem item, Drawable icon, ColorPair colors, int count) {
        // A count of zero or less sets the bare icon, which also replaces any badged icon set
        // earlier.
        if (count <= 0) {
            item.setIcon(icon);
            return;
        }
        // Density scales the border width and text size; for example, density 3 gives a 3-pixel
        // border and 27-pixel text.
        float density = activity.getResources().getDisplayMetrics().density;
        // LayerDrawable gives every layer the same bounds, so the badge measures itself against
        // the icon; the count is written in full, so 120 shows as 120.
        item.setIcon(new LayerDrawable(new Drawable[]{icon, new Badge(colors, String.valueOf(count), density)}));
    }

    static final class Badge extends Drawable {
        /**
         * The three paints draw the filled circle, its outline and the centred label;
         * anti-aliasing smooths the small circle's edge.
         */
        final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        final String label;

        Badge(ColorPair colors, String label, float density) {
            this.label = label;
            fill.setColor(colors.fillColor);
            border.setColor(colors.borderColor);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(density);
            // The label is opaque white whatever the badge colours are.
            text.setColor(0xFFFFFFFF);
            text.setTextSize(9 * density);
            text.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            // The radius is a quarter of the shorter side, so the circle spans half the icon: 48
            // by 48 bounds give radius 12, centred 12 in from the right edge and 12 down from the
            // top.
            float radius = Math.min(bounds.width(), bounds.height()) / 4f;
            float cx = bounds.right - radius;
            float cy = bounds.top + radius;
            canvas.drawCircle(cx, cy, radius, fill);
            // The outline is drawn after the fill, on the same circle, so the stroke sits on top
            // of the fill.
            canvas.drawCircle(cx, cy, radius, border);
            Rect textBounds = new Rect();
            text.getTextBounds(label, 0, label.length(), textBounds);
            // With centre alignment, x is the middle of the text; adding half the measured text
            // height to cy lowers the baseline, so 10-pixel-tall digits get their baseline at cy +
            // 5 and sit roughly centred.
            canvas.drawText(label, cx, cy + textBounds.height() / 2f, text);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Reported as translucent, since only the circle is painted and the rest of the bounds
            // stays clear.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
