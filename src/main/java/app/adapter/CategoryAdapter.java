/*
 * Shows a list of categories as rows with a name and a remotely loaded image, and makes a featured
 * card visible when the last row is bound. onCreateViewHolder inflates each row with a slide-in
 * animation and fills a ProductViewHolder5 with its title and image views. onBindViewHolder reads
 * the category at the position and wires a click listener for it. Exceptions inside these try
 * blocks are swallowed, so a failure gives zero rows, a null holder or a partly bound row instead
 * of a crash.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.valrinix.lannelin.Model.CategoryParent;
import com.valrinix.lannelin.R;

import java.util.List;


public final class CategoryAdapter extends recycler.RecyclerBaseAdapter {
    public Context context;
    public CardView featuredCard;
    public List<CategoryParent> categories;
    /**
     * Holds the most recently inflated row; each onCreateViewHolder overwrites it.
     */
    public View inflatedView;
    public int shownCount = 0;

    public CategoryAdapter(Context context, List<CategoryParent> arrayList, CardView featuredCard) {
        try {
            this.context = context;
            this.categories = arrayList;
            this.featuredCard = featuredCard;
        } catch (Exception unused) {
        }
    }

    @Override
    public final int getItemCount() {
        // A null list throws inside the try, and the adapter reports zero rows.
        try {
            return categories.size();
        } catch (Exception unused) {
            return 0;
        }
    }

    @Override
    public final long getItemId(int i) {
        // The position doubles as the id, so an id follows whichever category currently sits at
        // that index.
        return i;
    }

    @Override
    public final void onBindViewHolder(recycler.BaseViewHolder baseViewHolder, final int i) {
        final List<CategoryParent> categories = this.categories;
        // The cast sits outside the try, so the holder passed in must be one that this adapter's
        // onCreateViewHolder built.
        ProductViewHolder5 productViewHolder5 = (ProductViewHolder5) baseViewHolder;
        try {
            TextView textView = productViewHolder5.title;
            textView.setText((categories.get(i)).getName());
            View view = productViewHolder5.itemView;
            ImageView imageView = productViewHolder5.image;
            // Glide loads the image from a fixed base path plus the category's image name,
            // skipping both the memory cache and the disk cache, so every bind fetches it again.
            com.bumptech.glide.Glide.with(this.context).load("https://images.example/image/" + (categories.get(i)).getImage()).skipMemoryCache(true).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(imageView);
            // The listener captures the position at bind time; if the list changes without a
            // rebind, it still refers to the old index.
            view.setOnClickListener(new ItemClickListener(this, i, 2));
            // The counter grows on every bind, including rebinds.
            this.shownCount++;
            // Binding the last row shows the card, whatever the order of binds.
            if (i == categories.size() - 1) {
                // Nothing here ever hides the card again.
                featuredCard.setVisibility(View.VISIBLE);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final recycler.BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ProductViewHolder5 productViewHolder5 = null;
        try {
            LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
            // attachToRoot is false because RecyclerView attaches the row itself, while the parent
            // still supplies layout parameters.
            View inflate = from.inflate(R.layout.item_category, viewGroup, false);
            this.inflatedView = inflate;
            try {
                // The slide-in plays on each newly created row; if it fails to load, only the
                // animation is skipped.
                Animation loadAnimation = AnimationUtils.loadAnimation(this.context, android.R.anim.slide_in_left);
                inflate.startAnimation(loadAnimation);
            } catch (Exception unused) {
            }
            productViewHolder5 = new ProductViewHolder5(this.inflatedView);
            productViewHolder5.title = (TextView) this.inflatedView.findViewById(R.id.text_name);
            productViewHolder5.image = (ImageView) this.inflatedView.findViewById(R.id.category_image);
            TextView textView = (TextView) this.inflatedView.findViewById(R.id.text_action);
        } catch (Exception unused2) {
        }
        // Null when inflation or a lookup threw.
        return productViewHolder5;
    }

}
