/*
 * Adapter for a one-row list whose row is an empty-state placeholder or a footer, fixed by the
 * viewType given at construction: 0 selects the empty row, and any other value the footer.
 * onCreateViewHolder inflates the matching layout with a slide-in animation and keeps it in
 * inflatedView. For the footer, onBindViewHolder attaches a click listener to that stored view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.valrinix.lannelin.R;

public final class MultiTypeAdapter2 extends recycler.RecyclerBaseAdapter {
    /**
     * Decides layout, holder class and bind behaviour; the view type that RecyclerView passes to
     * onCreateViewHolder is not consulted.
     */
    public final int viewType;
    public Context context;
    public View inflatedView;

    public MultiTypeAdapter2(Context context, int i) {
        this.viewType = i;
        // Both branches store the context the same way, so the chosen type affects nothing here.
        switch (i) {
            case 1:
                try {
                    this.context = context;
                    break;
                } catch (Exception unused) {
                    break;
                }
            default:
                try {
                    this.context = context;
                    break;
                } catch (Exception unused2) {
                    break;
                }
        }
    }

    @Override
    public final int getItemCount() {
        // Every viewType gives exactly one row.
        switch (this.viewType) {
            case 0:
            default:
                return 1;
        }
    }

    @Override
    public final long getItemId(int position) {
        int currentType = this.viewType;
        return position;
    }

    @Override
    public final void onBindViewHolder(recycler.BaseViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                EmptyHolder emptyHolder = (EmptyHolder) holder;
                break;
            default:
                // The cast requires the holder from the footer branch. The listener goes on
                // inflatedView, the last row this adapter inflated, which with a single row is the
                // footer itself.
                FooterHolder footerHolder = (FooterHolder) holder;
                this.inflatedView.setOnClickListener(new app.api.callbacks.DispatchingClickListener(28, this));
                break;
        }
    }

    @Override
    public final recycler.BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (this.viewType) {
            case 0:
                try {
                    LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
                    View inflate = from.inflate(R.layout.item_empty, viewGroup, false);
                    this.inflatedView = inflate;
                    try {
                        Animation loadAnimation = AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left);
                        inflate.startAnimation(loadAnimation);
                    } catch (Exception unused) {
                    }
                    return new EmptyHolder(this.inflatedView);
                } catch (Exception unused2) {
                    // Null only if inflation throws; a failed animation alone still yields a
                    // holder.
                    return null;
                }
            default:
                try {
                    LayoutInflater from2 = LayoutInflater.from(viewGroup.getContext());
                    View inflate2 = from2.inflate(R.layout.item_footer, viewGroup, false);
                    this.inflatedView = inflate2;
                    try {
                        Animation loadAnimation2 = AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left);
                        inflate2.startAnimation(loadAnimation2);
                    } catch (Exception unused3) {
                    }
                    return new FooterHolder(this.inflatedView);
                } catch (Exception unused4) {
                    return null;
                }
        }
    }
}
