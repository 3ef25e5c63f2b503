/*
 * One adapter class serves four list styles, chosen by the final viewType field. Style 0 lists
 * ProductModel rows with name, model and description; style 1 lists CategoryParent names as plain
 * titles; style 2 lists them as title cards; any other value shows each CategoryParent's photo as
 * a clickable image. The meaning of the shared state field depends on the style: style 1 expects a
 * TextView that receives a notice, and style 2 expects a String array of at least ten slots that
 * gets filled with color strings. Every method switches on viewType, so the creation, binding and
 * counting branches of one style must change together.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.valrinix.lannelin.Model.CategoryParent;
import com.valrinix.lannelin.Model.ProductModel;
import com.valrinix.lannelin.R;

import java.util.ArrayList;
import java.util.List;


import utils.AppUtils;

public final class MultiTypeAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public List items;
    public Context context;
    /**
     * Typed by style: a TextView for style 1, and a String array with ten or more slots for style
     * 2.
     */
    public Object state;
    public View itemView;
    // Selects which kind of list and item layout this adapter works with.
    public final int viewType;

    /**
     * Leaves context and items null; callers must assign them through the public fields before the
     * list binds.
     */
    public MultiTypeAdapter(final int viewType) {
        this.viewType = viewType;
    }

    /**
     * Builds a style-0 product list.
     */
    public MultiTypeAdapter(final Context context, final List items) {
        this.viewType = 0;
        try {
            this.context = context;
            this.items = items;
        } catch (final Exception ignored) {
        }

    }

    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        // Each branch returns null when inflation or a cast fails, leaving RecyclerView without a
        // holder for that row.
        switch (this.viewType) {
            case 1: {
                TitleViewHolder recyclerBaseViewHolder = null;
                try {
                    this.itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title, parent, false);
                    // Animation failures are caught on their own, so the row still gets a holder
                    // when the animation cannot load.
                    try {
                        this.itemView.startAnimation(AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left));
                    } catch (final Exception ignored) {
                    }
                    recyclerBaseViewHolder = new TitleViewHolder(itemView);
                    recyclerBaseViewHolder.titleView = itemView.findViewById(R.id.titleView);
                } catch (final Exception ignored) {
                }
                return recyclerBaseViewHolder;
            }
            case 2: {
                TitleHolder recyclerBaseViewHolder = null;
                // If state is not a String array, or has fewer than ten slots, the cast or store
                // throws and this branch returns null.
                try {

                    ((String[]) (this.state))[0] = "#F44336";
                    ((String[]) (this.state))[1] = "#673AB7";
                    ((String[]) (this.state))[2] = "#2196F3";
                    ((String[]) (this.state))[3] = "#009688";
                    ((String[]) (this.state))[4] = "#CDDC39";
                    ((String[]) (this.state))[5] = "#F9A825";
                    ((String[]) (this.state))[6] = "#FF9800";
                    ((String[]) (this.state))[7] = "#18FFFF";
                    ((String[]) (this.state))[8] = "#E91E63";
                    ((String[]) (this.state))[9] = "#9C27B0";
                    this.itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_card, parent, false);
                    // This branch requires context to be a FragmentActivity, and its animation is
                    // not separately guarded: any other context makes the cast throw and the
                    // branch return null.
                    final Animation animation = AnimationUtils.loadAnimation((androidx.fragment.app.FragmentActivity) (this.context), android.R.anim.slide_in_left);
                    this.itemView.startAnimation(animation);
                    recyclerBaseViewHolder = new TitleHolder(itemView);
                    recyclerBaseViewHolder.titleView = itemView.findViewById(R.id.titleView);
                    final CardView cardView = itemView.findViewById(R.id.cardView2);
                } catch (final Exception ignored) {
                }
                return recyclerBaseViewHolder;
            }
            // Although it is written before case 0, the default label matches only values other
            // than 0, 1 and 2; case 0 still matches exactly.
            default: {
                ImageHolder recyclerBaseViewHolder = null;
                try {
                    this.itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_image, parent, false);
                    try {
                        this.itemView.startAnimation(AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left));
                    } catch (final Exception ignored) {
                    }
                    recyclerBaseViewHolder = new ImageHolder(itemView);
                    recyclerBaseViewHolder.image = itemView.findViewById(R.id.singleImageView);
                } catch (final Exception ignored) {
                    recyclerBaseViewHolder = null;
                }
                return recyclerBaseViewHolder;
            }
            case 0: {
                ProductHolder recyclerBaseViewHolder = null;
                try {
                    this.itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_row, parent, false);
                    try {
                        this.itemView.startAnimation(AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left));
                    } catch (final Exception ignored) {
                    }
                    recyclerBaseViewHolder = new ProductHolder(itemView);
                    recyclerBaseViewHolder.nameView = itemView.findViewById(R.id.nameView);
                    recyclerBaseViewHolder.modelView = itemView.findViewById(R.id.modelView);
                    recyclerBaseViewHolder.descriptionView = itemView.findViewById(R.id.descriptionView);
                } catch (final Exception ignored) {
                }
                return recyclerBaseViewHolder;
            }
        }
    }

    @Override
    public void onBindViewHolder(final androidx.recyclerview.widget.RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType) {
            case 1: {
                final TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // Both casts sit outside the try, so a style-1 adapter whose state is not a
                // TextView, or whose items is not an ArrayList, throws out of onBindViewHolder.
                final TextView textView = (TextView) (this.state);
                final ArrayList items = (ArrayList) this.items;
                try {
                    titleViewHolder.titleView.setText(((CategoryParent) items.get(position)).getName());
                    // When a name contains this marker text, the notice text is replaced and both
                    // the shared notice view and this row's title turn red; rows without the
                    // marker leave colors untouched.
                    if (((CategoryParent) items.get(position)).getName().toString().contains("\u0646\u0627\u0645\u0648\u062c\u0648\u062f")) {
                        textView.setText("\u0645\u0648\u062c\u0648\u062f\u06cc \u0631\u0646\u06af \u0647\u0627 \u0628\u0631\u0631\u0633\u06cc \u0634\u0648\u062f");
                        textView.setTextColor(Color.parseColor("#FF0000"));
                        titleViewHolder.titleView.setTextColor(Color.parseColor("#FF0000"));
                    }
                } catch (final Exception ignored) {
                }
                break;
            }
            case 2: {
                final TitleHolder titleHolder = (TitleHolder) holder;
                try {
                    titleHolder.titleView.setText(((CategoryParent) this.items.get(position)).getName());
                    // Title-card clicks go to ItemClickListener with code 9 and the row position;
                    // the image style uses code 11.
                    titleHolder.itemView.setOnClickListener(new ItemClickListener(this, position, 9));
                } catch (final Exception ignored) {
                }
                break;
            }
            default: {
                final ImageHolder imageHolder = (ImageHolder) holder;
                final Context context = this.context;
                // The image path is a fixed image-host prefix followed by the item's photo name.
                // This branch has no try, so a bad cast or a null list throws out of
                // onBindViewHolder.
                final String path = "https://store.example/image/" + ((CategoryParent) this.items.get(position)).getPhoto();
                RequestBuilder<Drawable> request = Glide.with(context.getApplicationContext()).load(path);
                // Error and placeholder use the same drawable, so a failed load looks the same as
                // one still in progress.
                request = request.error(R.drawable.category_placeholder);
                request = request.placeholder(R.drawable.category_placeholder);
                final ImageView target = imageHolder.image;
                // This must run on the main thread, and the ImageView is used without locking.
                if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                    throw new IllegalStateException("Method call should happen from the main thread.");
                }
                // A null ImageView, as when singleImageView is absent from the layout, fails here
                // before any load starts.
                if (target == null) {
                    throw new IllegalArgumentException("Target must not be null.");
                }
                request.into(target);
                imageHolder.image.setOnClickListener(new ItemClickListener(this, position, 11));
                break;
            }
            // A row whose model equals the previous item's model hides its model label; a different
            // model is shown.
            case 0: {
                final ProductHolder productHolder = (ProductHolder) holder;
                final List items3 = this.items;
                try {
                    productHolder.nameView.setText(((ProductModel) items3.get(position)).getName());
                    // Example: models "A", "A", "B" give shown, hidden, shown. Position 0 has no
                    // predecessor, so s2 is null and its label shows. A null current model never
                    // equals a non-null predecessor, so that label shows too.
                    final String s2 = position > 0 ? ((ProductModel) items3.get(position - 1)).getModel() : null;
                    final boolean equals = s2 != null && s2.equals(((ProductModel) items3.get(position)).getModel());
                    final TextView modelView = productHolder.modelView;
                    try {
                        if (!equals) {
                            modelView.setText(((ProductModel) items3.get(position)).getModel());
                            modelView.setVisibility(View.VISIBLE);
                        } else {
                            // The label is set to GONE.
                            modelView.setVisibility(View.GONE);
                        }
                        // The description is set whether or not the model label is hidden.
                        productHolder.descriptionView.setText(((ProductModel) items3.get(position)).getDescription());
                    } catch (final Exception ignored2) {
                    }
                } catch (final Exception ignored3) {
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Styles 0, 1 and 2 report zero rows when items is null, and style 1 also reports zero
        // when items is not an ArrayList; the default style lets a null list throw.
        switch (this.viewType) {
            case 1: {
                int n = 0;
                try {
                    n = ((ArrayList) this.items).size();
                } catch (final Exception ignored) {
                }
                return n;
            }
            case 2: {
                int size = 0;
                try {
                    size = this.items.size();
                } catch (final Exception ignored) {
                }
                return size;
            }
            case 0: {
                int size3 = 0;
                try {
                    size3 = this.items.size();
                } catch (final Exception ignored) {
                }
                return size3;
            }
            default: {
                return this.items.size();
            }
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Returning the position gives every row its own view type; the style comes from the
        // viewType field, not from this value.
        final int viewType = this.viewType;
        return position;
    }
}
