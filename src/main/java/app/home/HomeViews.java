/*
 * Holds public references to the home screen's views and layout managers and has no behaviour of
 * its own. HomeCallback writes into the recyclers, sliders and section layout of these names
 * through fragment.holder, so they are expected to be assigned before any response arrives.
 */
package app.home;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sellerio.imageslider.ImageSlider;

public final class HomeViews {

    public LinearLayout sectionLayout;
    public RecyclerView categoryRecycler;
    public GridLayoutManager gridLayoutManager;
    /**
     * Each list gets its own manager field because a RecyclerView needs its own LayoutManager; one
     * manager cannot be attached to two recyclers at once.
     */
    public LinearLayoutManager categoryLayoutManager, brandLayoutManager, shopLayoutManager,
            productGridLayoutManager, firstListLayoutManager, featuredLayoutManager, secondListLayoutManager,
            thirdListLayoutManager, sectionLayoutManager;
    public RecyclerView productRecycler;
    public RecyclerView firstListRecycler;
    public RecyclerView featuredRecycler;
    public RecyclerView secondListRecycler;
    public RecyclerView thirdListRecycler;
    public RecyclerView productGridRecycler;
    public ImageSlider topBannerSlider;
    public ImageSlider bottomBannerSlider;
    public RecyclerView sectionRecycler;
    public RecyclerView shopRecycler;
    public RecyclerView brandRecycler;
    public TextView firstLabel;
    public TextView secondLabel;
    public TextView thirdLabel;
    public TextView fourthLabel;
    public TextView fifthLabel;
    public TextView sixthLabel;
    public TextView seventhLabel;
    public TextView eighthLabel;
    public TextView viewAllLabel;
}
