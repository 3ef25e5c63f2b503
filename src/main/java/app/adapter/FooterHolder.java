/*
 * Holder for the footer row; it keeps only the item view and looks up no children.
 */
package app.adapter;

import android.view.View;

public final class FooterHolder extends recycler.BaseViewHolder {
    public FooterHolder(View view) {
        super(view);
    }
}
