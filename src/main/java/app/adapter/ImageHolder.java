/*
 * Holder whose image field the constructor leaves unset, so whoever builds it must assign image.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

public final class ImageHolder extends recycler.BaseViewHolder {
    public ImageView image;

    public ImageHolder(View view) {
        super(view);
    }
}
