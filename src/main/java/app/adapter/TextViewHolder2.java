/*
 * Row holder with title and subtitle views that MainAdapter assigns after construction.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

public final class TextViewHolder2 extends BaseViewHolder {
    public TextView title;
    public TextView subtitle;

    public TextViewHolder2(View view) {
        super(view);
    }
}
