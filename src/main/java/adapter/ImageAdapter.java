/*
 * RecyclerView adapter that builds each page in code as a frame holding a full-size image with a
 * caption drawn over it. The caller fills items and sets the public resource, scale and caption
 * options. Every bind reads these options again, so a change made later only shows once the page
 * is bound again.
 */
package adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import slider.ImageItem;

/**
 * Pages of the image slider: each page is the item's image, loaded with Glide, with its caption
 * over it when captions are shown.
 */
public final class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.PageHolder> {
    public final ArrayList<ImageItem> items = new ArrayList<>();
    public int loadingRes;
    public int errorRes;
    public int emptyRes;
    public boolean showIndicators;
    public boolean showCaptions;
    public int captionGravity;
    public int indicatorColor;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout page = new FrameLayout(parent.getContext());
        // The page fills the parent in both directions, so the image and caption are laid out
        // against the full page.
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(parent.getContext());
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView caption = new TextView(parent.getContext());
        // The caption is added after the image, so it is drawn over it, pinned to the bottom at
        // full width.
        page.addView(caption, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return new PageHolder(page, image, caption);
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        // position must index into items; if items changes without notifying the adapter, get can
        // throw IndexOutOfBoundsException.
        ImageItem item = items.get(position);
        holder.image.setScaleType(scaleType);
        // A null or empty URL shows emptyRes without involving Glide; otherwise Glide shows
        // loadingRes while loading and errorRes if the load fails.
        if (item.imageUrl == null || item.imageUrl.isEmpty()) {
            holder.image.setImageResource(emptyRes);
        } else {
            // Glide.with(view) ties the load to the view's lifecycle, and into() on a reused
            // holder replaces that view's earlier request.
            Glide.with(holder.image).load(item.imageUrl).placeholder(loadingRes).error(errorRes).into(holder.image);
        }
        // Text, gravity and visibility are set on every bind because holders are reused across
        // positions.
        holder.caption.setText(item.title);
        holder.caption.setGravity(captionGravity);
        // The caption shows only when captions are on and the title is non-null; an empty title
        // still makes it VISIBLE, just blank.
        holder.caption.setVisibility(showCaptions && item.title != null ? TextView.VISIBLE : TextView.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps direct references to the image and caption, so binding needs no view lookups.
     */
    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView caption;

        public PageHolder(FrameLayout page, ImageView image, TextView caption) {
            super(page);
            this.image = image;
            this.caption = caption;
        }
    }
}
