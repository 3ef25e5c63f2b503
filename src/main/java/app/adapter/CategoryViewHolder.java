/*
 * Row holder whose image and title views are assigned by the adapter after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class CategoryViewHolder extends BaseViewHolder {
    public ImageView image;
    public TextView title;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
