/*
 * Holder for the empty-state row; it keeps only the item view and looks up no children.
 */
package app.adapter;

import android.view.View;

public final class EmptyHolder extends recycler.BaseViewHolder {
    public EmptyHolder(View view) {
        super(view);
    }
}
