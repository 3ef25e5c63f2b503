package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Common base of the app's list adapters, all binding BaseViewHolder rows.
 */
public abstract class RecyclerBaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
}
