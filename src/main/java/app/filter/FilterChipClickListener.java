/*
 * Toggles one filter chip between selected and unselected on each tap, using the view tag
 * 'selected' as its state, and keeps the fragment's selectedFilters in step. Selecting adds the
 * chip's filter id under the owning ShopCallback's position, and unselecting removes it.
 */
package app.filter;

import android.view.View;
import android.widget.TextView;

import app.view.ShopCallback;

import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Model.TitleFilterViewModel;

import java.util.List;

public final class FilterChipClickListener implements View.OnClickListener {

    /**
     * On every tap, its owner field is cast to FilterBottomSheetFragment and its position is read
     * as the category key.
     */
    public final ShopCallback owner;
    public final TextView chip;
    public final List titles;
    public final int position;

    public FilterChipClickListener(ShopCallback owner, TextView chip, List titles, int position) {
        this.owner = owner;
        this.chip = chip;
        this.titles = titles;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TextView tv = chip;
        // A null tag or any other tag counts as unselected, so a freshly built chip is selected on
        // its first tap.
        if (tv.getTag() == null || !tv.getTag().equals("selected")) {
            tv.setTag("selected");
            tv.setBackgroundResource(R.drawable.bt_category_without_circle);
            tv.setTextColor(((FilterBottomSheetFragment) owner.owner).getContext().getColor(R.color.txt_color_9));

            FilterBottomSheetFragment.addSelection(
                    (FilterBottomSheetFragment) owner.owner,
                    owner.position,
                    ((TitleFilterViewModel) titles.get(position)).getId());
            return;
        }
        tv.setTag("unselected");
        tv.setBackgroundResource(R.drawable.bt_category_without_circle_unselect_bg);
        tv.setTextColor(((FilterBottomSheetFragment) owner.owner).getContext().getColor(R.color.txt_color_2));

        FilterBottomSheetFragment frag = (FilterBottomSheetFragment) owner.owner;
        int catPos = owner.position;
        Integer filterId = ((TitleFilterViewModel) titles.get(position)).getId();

        // When this is the category's only id, the whole key is removed rather than left with an
        // empty list. For example, {3: [12]} becomes {}, while {3: [12, 15]} becomes {3: [15]}
        // after removing 12.
        if (((List) frag.selectedFilters.get(Integer.valueOf(catPos))).size() == 1) {
            frag.selectedFilters.remove(Integer.valueOf(catPos));
        } else {
            ((List) frag.selectedFilters.get(catPos)).remove(filterId);
        }
    }
}
