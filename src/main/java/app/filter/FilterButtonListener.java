/*
 * Handles the filter sheet's two buttons, chosen by the action code. Close collapses the sheet and
 * starts a shrinking animation whose AnimatorCallback receives the current selectedFilters. Clear
 * restores every chip in chipViews to its unselected look and empties selectedFilters.
 */
package app.filter;

import app.animation.AnimatorCallback;

import android.view.View;
import android.widget.TextView;

import com.allattentionhere.fabulousfilter.viewpagerbottomsheet.ViewPagerBottomSheetBehavior;
import com.valrinix.lannelin.R;

public final class FilterButtonListener implements View.OnClickListener {
    // 0 closes the sheet with an animation, any other value clears all selected chips
    public final int action;
    public final FilterBottomSheetFragment fragment;

    public FilterButtonListener(FilterBottomSheetFragment filterBottomSheetFragment, int i) {
        this.action = i;
        this.fragment = filterBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        FilterBottomSheetFragment bottomSheetFragment = this.fragment;
        switch (i) {
            case 0:
                // The callback gets this same map object, so any edits made before it runs are
                // still visible to it.
                maps.StateMap currentFilters = bottomSheetFragment.selectedFilters;
                if (ViewPagerBottomSheetBehavior.B(bottomSheetFragment.E).t == 3) {
                    ViewPagerBottomSheetBehavior.B(bottomSheetFragment.E).D(4);
                }
                bottomSheetFragment.L.setVisibility(View.VISIBLE);
                bottomSheetFragment.N.setVisibility(View.INVISIBLE);
                float z2 = bottomSheetFragment.z;
                bottomSheetFragment.L.animate()
                        .scaleXBy(-z2)
                        .scaleYBy(-z2)
                        .setDuration(bottomSheetFragment.K)
                        .setListener(new AnimatorCallback(bottomSheetFragment, 2, currentFilters));
                return;
            default:
                // Only the tag, background and text color change. The tag 'unselected' is not
                // 'selected', which FilterChipClickListener tests for, so the next tap selects the
                // chip again.
                for (TextView chipView : bottomSheetFragment.chipViews) {
                    chipView.setTag("unselected");
                    chipView.setBackgroundResource(R.drawable.bt_category_without_circle_unselect_bg);
                    chipView.setTextColor(bottomSheetFragment.getContext().getColor(R.color.txt_color_2));
                }
                // This clears the same map object, so it also empties
                // SingleShopActivity.filterState whenever onCreate adopted it.
                bottomSheetFragment.selectedFilters.clear();
                return;
        }
    }
}
