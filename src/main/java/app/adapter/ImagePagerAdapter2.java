/*
 * Supplies full-width zoomable image pages to a ViewPager, one for each entry in items, reading
 * each entry as a CategoryParent whose photo name is appended to the shop's image path.
 * instantiateItem inflates a page, adds it to the container and returns the page view itself as
 * its key. isViewFromObject compares that key by identity, and destroyItem removes it. context and
 * items must be set before the pager asks for pages.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.compat.BaseCompatActivity;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.valrinix.lannelin.Model.CategoryParent;
import com.valrinix.lannelin.R;

import java.util.List;

public final class ImagePagerAdapter2 extends PagerAdapter {
    public BaseCompatActivity context;
    public List items;
    public Bitmap placeholder;

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // A null items list lands in the catch and reports zero pages.
        try {
            return items.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final float getPageWidth(int i) {
        return 1.0f;
    }

    @Override
    public final void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }


    @Override
    public final int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on each data change.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup contaier, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_zoom_page, contaier, false);
        SubsamplingScaleImageView image = (SubsamplingScaleImageView) view.findViewById(R.id.page_image);
        // The URL is the shop image path plus getPhoto() of the CategoryParent at this position.
        new ImageLoadTask(this, image, 1).execute("https://shop.example/image/" + ((CategoryParent) items.get(position)).getPhoto());
        contaier.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

}
