/*
 * Recycler adapter with two fixed modes chosen by the constructor: category tiles that load an
 * image and open a category screen, or text rows of social links that open the link. Both modes
 * read the public items list and cast each entry to that mode's model type. Each bound row gets an
 * ItemClickListener carrying this adapter, the position and action 1 or 10, which the listener
 * uses to cast back and route. The no-argument constructor leaves context and items unset, so they
 * must be assigned before the list is shown.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import recycler.BaseViewHolder;
import recycler.RecyclerBaseAdapter;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Model.CategoryParent;
import com.valrinix.lannelin.Model.SocialViewModel;

import java.util.List;

public final class MainAdapter extends RecyclerBaseAdapter {
    /**
     * Holds CategoryParent entries in mode 0 and SocialViewModel entries in mode 1;
     * ItemClickListener reads it back by position.
     */
    public List items;
    public View rowView;
    /**
     * Final mode flag, 0 for categories and 1 for social links; each override switches on it.
     */
    public final int viewType;
    public String[] colors;
    public Context context;

    // View type 0 shows categories.
    public MainAdapter(Context context, List list) {
        viewType = 0;
        colors = new String[10];
        try {
            this.context = context;
            items = list;
        } catch (Exception ignored) {
        }
    }

    // View type 1 shows social links.
    public MainAdapter() {
        viewType = 1;
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, or 0 when items is null and size() throws.
        switch (viewType) {
            case 0: {
                int i = 0;
                try {
                    i = items.size();
                } catch (Exception e) {
                }
                return i;
            }
            default: {
                int i = 0;
                try {
                    i = items.size();
                } catch (Exception ignored) {
                }
                return i;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In both modes the position itself is the view type, so RecyclerView pools holders by
        // position and reuses a holder only for the same row.
        switch (viewType) {
            case 0:
                break;
            default:
                return position;
        }
        return position;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        switch (this.viewType) {
            case 0: {
                BaseViewHolder holder = null;
                try {
                    // The ten palette entries are rewritten each time a row is created.
                    colors[0] = "#F44336";
                    colors[1] = "#673AB7";
                    colors[2] = "#2196F3";
                    colors[3] = "#009688";
                    colors[4] = "#CDDC39";
                    colors[5] = "#F9A825";
                    colors[6] = "#FF9800";
                    colors[7] = "#18FFFF";
                    colors[8] = "#E91E63";
                    colors[9] = "#9C27B0";

                    // rowView keeps only the most recently inflated row.
                    rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
                    // The slide-in animation starts only when a new row view is created, not when
                    // a recycled holder is rebound.
                    rowView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    holder = new CategoryViewHolder(rowView);
                    ((CategoryViewHolder) holder).title = rowView.findViewById(R.id.title);
                    ((CategoryViewHolder) holder).image = rowView.findViewById(R.id.image);
                    CardView frameLayout = rowView.findViewById(R.id.cardview);
                } catch (Exception ignored) {
                }
                return holder;
            }
            default: {
                BaseViewHolder holder = null;
                try {
                    colors[0] = "#F44336";
                    colors[1] = "#673AB7";
                    colors[2] = "#2196F3";
                    colors[3] = "#009688";
                    colors[4] = "#CDDC39";
                    colors[5] = "#F9A825";
                    colors[6] = "#FF9800";
                    colors[7] = "#18FFFF";
                    colors[8] = "#E91E63";
                    colors[9] = "#9C27B0";
                    rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false);
                    try {
                        rowView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
                    } catch (Exception e) {
                    }
                    holder = new TextViewHolder2(rowView);
                    ((TextViewHolder2) holder).title = rowView.findViewById(R.id.title);
                    ((TextViewHolder2) holder).subtitle = rowView.findViewById(R.id.subTitle);
                    CardView frameLayout = rowView.findViewById(R.id.cardview);
                } catch (Exception ignored) {
                }
                return holder;
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        switch (this.viewType) {
            case 0: {
                CategoryViewHolder holder1 = (CategoryViewHolder) holder;
                List _items = items;
                try {
                    holder1.title.setText(((CategoryParent) _items.get(position)).getName());
                    String name = ((CategoryParent) _items.get(position)).getImage();
                    RequestManager imageLoader = Glide.with(context);
                    // Glide loads the image name from the shop image path with memory caching
                    // allowed and disk caching off, so an image no longer held in memory is
                    // fetched again.
                    RequestBuilder imageLoader2 = (RequestBuilder) imageLoader.load("https://shop.example/image/" + name).skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.NONE);
                    imageLoader2.into(holder1.image);
                    // The listener is set on this holder's view. Action 1 routes by child count.
                    holder1.itemView.setOnClickListener(new ItemClickListener(this, position, 1));
                } catch (Exception ignored) {
                }
            }
            break;
            default: {
                TextViewHolder2 holder2 = (TextViewHolder2) holder;
                List _item = items;
                try {
                    // The title and subtitle come from the name and description of the
                    // SocialViewModel at this position.
                    holder2.title.setText(((SocialViewModel) _item.get(position)).getName());
                    holder2.subtitle.setText(((SocialViewModel) _item.get(position)).getDescription());
                    // With action 10, the listener casts this adapter back and opens the entry's
                    // link.
                    holder2.itemView.setOnClickListener(new ItemClickListener(this, position, 10));
                } catch (Exception ignored) {
                }
            }

        }
    }
}
