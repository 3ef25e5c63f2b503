// Stand-in for the Android-Iconics IconicsImageView (its AAR is not wired into this build): only the members this app calls.
package com.mikepenz.iconics.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows an icon drawable.
 */
public class IconicsImageView extends ImageView {
    public IconicsImageView(Context context) {
        super(context);
    }

    public IconicsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(Drawable icon) {
        setImageDrawable(icon);
    }
}
