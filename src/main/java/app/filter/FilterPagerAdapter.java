/*
 * Feeds the filter sheet's ViewPager with one page per entry in the fragment's titles, each titled
 * with the entry's name. Each page inflates a layout whose FlexboxLayout is passed to loadChips
 * with the entry's id, so chips load asynchronously per page.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.flexbox.FlexboxLayout;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Model.TitleFilterViewModel;

public final class FilterPagerAdapter extends PagerAdapter {
    public final FilterBottomSheetFragment filterFragment;

    public FilterPagerAdapter(FilterBottomSheetFragment filterBottomSheetFragment) {
        this.filterFragment = filterBottomSheetFragment;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        // Falls back to 0, showing no pages, if reading titles throws.
        try {
            return filterFragment.titles.size();
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        try {
            // Returns an empty title when the position is out of range or the entry cannot be
            // read.
            return ((TitleFilterViewModel) filterFragment.titles.get(position)).getName();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        try {
            ViewGroup pageView = (ViewGroup) LayoutInflater.from(filterFragment.getContext()).inflate(R.layout.page, container, false);
            FlexboxLayout container2 = pageView.findViewById(R.id.ll);

            // A chip request is sent each time the pager instantiates this page, including when it
            // is re-created after destroyItem.
            FilterBottomSheetFragment.loadChips(filterFragment, ((TitleFilterViewModel) filterFragment.titles.get(position)).getId(), container2);

            container.addView(pageView);
            return pageView;
        } catch (Exception e) {
            // On failure, null is returned and nothing is added to the container.
            return null;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are matched by the page view itself, which is the object instantiateItem returns.
        return view == object;
    }
}
