/*
 * Holder for a row with a title and a thumbnail; both fields stay null until code outside the
 * constructor assigns them.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class TextImageHolder extends recycler.BaseViewHolder {
    public TextView title;
    public ImageView thumbnail;

    public TextImageHolder(View view) {
        super(view);
    }
}
