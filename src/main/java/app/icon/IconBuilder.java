package app.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import iconfont.Icons;

/**
 * A Drawable that draws one icon glyph in the set color, centred in its bounds.
 */
public class IconBuilder extends Drawable {
    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String glyph = "";
    private int sizePx = -1;

    public IconBuilder(Context context) {
        this.context = context;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xFF000000);
    }

    public IconBuilder setIcon(Icons icon) {
        glyph = icon.getGlyph();
        invalidateSelf();
        return this;
    }

    public IconBuilder setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
        return this;
    }

    /**
     * Sets the size in dp.
     */
    public IconBuilder setSize(int sizeDp) {
        sizePx = (int) (sizeDp * context.getResources().getDisplayMetrics().density);
        setBounds(0, 0, sizePx, sizePx);
        invalidateSelf();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        paint.setTextSize(Math.min(bounds.width(), bounds.height()));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(glyph, bounds.exactCenterX(), baseline, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return sizePx;
    }

    @Override
    public int getIntrinsicHeight() {
        return sizePx;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
