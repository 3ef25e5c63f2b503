/*
 * Row holder with public title and image views; its constructor only passes the row view up.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class ImageViewHolder extends BaseViewHolder {
    public TextView title;
    public ImageView image;

    public ImageViewHolder(View view) {
        super(view);
    }
}
