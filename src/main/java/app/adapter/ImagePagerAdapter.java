/*
 * A ViewPager adapter that builds one zoomable image page per entry in images. Each page inflates
 * R.layout.image_zoom and starts an ImageLoadTask in mode 0 to download that entry's photo into
 * the page's image view. Clicks on the image or its card go to ImageZoomClickListener, which reads
 * activity and id from this adapter. activity and images must be assigned before the pager asks
 * for pages; otherwise instantiateItem fails inside its catch and returns null.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.compat.BaseCompatActivity;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valrinix.lannelin.Model.CategoryParent;
import com.valrinix.lannelin.R;

import java.util.List;

public final class ImagePagerAdapter extends PagerAdapter {
    /**
     * Elements are cast to CategoryParent when a page is built, and only getPhoto is read from
     * them.
     */
    public List images; // list<category>
    public BaseCompatActivity activity;
    /**
     * The zoom screen opens only for an id greater than 0, so clicks do nothing until the caller
     * sets it.
     */
    public int id = 0;
    /**
     * Written from each ImageLoadTask's background thread. It is shared by every page, so it holds
     * whichever download finished last.
     */
    public Bitmap bitmap;

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        try {
            // A null list throws here and is reported as zero pages.
            return images.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final int getItemPosition(Object obj) {
        // -2 is PagerAdapter.POSITION_NONE, so every page is destroyed and rebuilt on
        // notifyDataSetChanged.
        return -2;
    }

    @Override
    public final float getPageWidth(int i) {
        return 1.0f;
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        try {
            View inflate = ((LayoutInflater) activity.getSystemService("layout_inflater")).inflate(R.layout.image_zoom, viewGroup, false);
            SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) inflate.findViewById(R.id.imageView);
            subsamplingScaleImageView.setOnClickListener(new ImageZoomClickListener(this, 0));
            ((CardView) inflate.findViewById(R.id.cardView)).setOnClickListener(new ImageZoomClickListener(this, 1));
            // The photo file name is appended to a fixed image base URL; the download itself runs
            // asynchronously.
            new ImageLoadTask(this, subsamplingScaleImageView, 0).execute(new String[]{"https://store.example/image/" + ((CategoryParent) images.get(i)).getPhoto()});
            viewGroup.addView(inflate);
            return inflate;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == ((View) obj);
    }

    @Override
    public final Parcelable saveState() {
        // Returns null, so no pager state survives recreation.
        return null;
    }

    /**
     * Overload for the older View-based callback; it casts the container to ViewPager.
     */
    @Override
    public final void destroyItem(View view, int i, Object obj) {
        ((ViewPager) view).removeView((View) obj);
    }
}
