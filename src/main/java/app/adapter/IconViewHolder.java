/*
 * Row holder for an IconicsImageView icon and a TextView label. The constructor looks up neither
 * view, so both fields start null and must be assigned before use.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import com.mikepenz.iconics.view.IconicsImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class IconViewHolder extends RecyclerView.ViewHolder {
    public IconicsImageView iconView;
    public TextView labelView;


    public IconViewHolder(View view) {
        super(view);
    }
}
