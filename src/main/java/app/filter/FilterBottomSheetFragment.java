/*
 * Shows a bottom sheet of product filters. h inflates the sheet, wires the close and clear
 * buttons, and calls loadTitles, whose asynchronous request is handed the ViewPager that shows the
 * titles list. FilterPagerAdapter then calls loadChips for each page, and tapped chips record
 * their ids through addSelection into selectedFilters. selectedFilters maps a category position to
 * the list of chosen filter ids, and onCreate replaces it with SingleShopActivity.filterState.
 * Each network call builds its own Retrofit client and sends a fixed password and the user's
 * token; exceptions in these methods are caught and ignored.
 */
package app.filter;

import S0.g;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.view.ShopCallback;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.valrinix.lannelin.Activities.SingleShopActivity;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;

import java.util.ArrayList;
import java.util.List;


import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import utils.AppUtils;

public class FilterBottomSheetFragment extends g {
    /**
     * Static, so every instance shares it. h passes it to loadTitles, and loadChips sends it with
     * each chip request.
     */
    public static int idShipping;

    public TabLayout tabLayout;
    public ImageButton clearButton;
    public ImageButton closeButton;
    public FilterPagerAdapter pagerAdapter;

    /**
     * The key is a category position (the ShopCallback's position) and the value is a list of
     * selected Integer filter ids. FilterChipClickListener removes a key when its last id goes, so
     * no key is left holding an empty list.
     */
    public maps.StateMap selectedFilters = new maps.StateMap(0);
    /**
     * Read by the clear button to reset every chip's look.
     */
    public final ArrayList<TextView> chipViews = new ArrayList<>();
    /**
     * TitleFilterViewModel entries behind the pager tabs. The adapter's count, page titles and
     * per-page category ids all read from this list.
     */
    public final ArrayList titles = new ArrayList();

    /**
     * Creates the list on a category's first id and otherwise appends only ids not already
     * present. For example, adding 7 and then 7 again to category 2 yields {2: [7]}.
     */
    public static void addSelection(FilterBottomSheetFragment filterBottomSheetFragment, int i, Integer num) {
        if (filterBottomSheetFragment.selectedFilters.get(i) == null) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(num);
            filterBottomSheetFragment.selectedFilters.put(i, arrayList);
            return;
        }
        if (!((List) filterBottomSheetFragment.selectedFilters.get(i)).contains(num)) {
            ((List) filterBottomSheetFragment.selectedFilters.get(i)).add(num);
        }
    }

    public static void loadChips(FilterBottomSheetFragment fragment, int catId, FlexboxLayout container) {
        // Throws if fragment is null, and the surrounding catch absorbs it.
        fragment.getClass();
        try {
            PassViewModel params = new PassViewModel();
            params.setPass("API_PASSWORD_PLACEHOLDER");
            params.setId_cat(String.valueOf(catId));
            params.setToken(AppUtils.getToken(fragment.getContext()));
            // Unlike loadProducts and loadTitles, this request also carries the shipping id.
            params.setIdShipping(idShipping);
            new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(RegisterAndLoginInterface.class)
                    .GetSingleFilter(params)
                    .enqueue(new ShopCallback(fragment, catId, container, 8));
        } catch (Exception e) {
        }
    }

    /**
     * Static and takes a Context, so it needs no fragment instance; the button and container go to
     * the ProductCallback.
     */
    public static void loadProducts(int catId, FloatingActionButton button, LinearLayout container, Context context) {
        try {
            PassViewModel params = new PassViewModel();
            params.setPass("API_PASSWORD_PLACEHOLDER");
            params.setId_cat(String.valueOf(catId));
            params.setToken(AppUtils.getToken(context));
            new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(RegisterAndLoginInterface.class)
                    .GetAllFilterProduct(params)
                    .enqueue(new ProductCallback(button, container, 1, false));
        } catch (Exception e) {
        }
    }

    @Override
    public final void h(Dialog dialog, int i) {
        try {
            // the inherited field R obscures the resource class, so it is written out in full
            View inflate = View.inflate(getContext(), com.valrinix.lannelin.R.layout.fragment_bottom_sheet_filter, null);
            RelativeLayout relativeLayout = inflate.findViewById(com.valrinix.lannelin.R.id.lin1);
            LinearLayout bottom_linearLayout = (LinearLayout) inflate.findViewById(com.valrinix.lannelin.R.id.buttonHolder);
            this.clearButton = (ImageButton) inflate.findViewById(com.valrinix.lannelin.R.id.clearButton);
            this.closeButton = (ImageButton) inflate.findViewById(com.valrinix.lannelin.R.id.closeButton);
            ViewPager viewPager = (ViewPager) inflate.findViewById(com.valrinix.lannelin.R.id.viewPager);
            this.tabLayout = (TabLayout) inflate.findViewById(com.valrinix.lannelin.R.id.tabLayout);
            this.closeButton.setOnClickListener(new FilterButtonListener(this, 0));
            this.clearButton.setOnClickListener(new FilterButtonListener(this, 1));
            // The ViewPager is handed to the request's callback, so the tabs depend on the
            // asynchronous response rather than on this call returning.
            loadTitles(idShipping, viewPager);
            K = 600;
            J = 300;
            R = (events.ItemActionListener) getActivity();
            S = (events.AlertDialogFactory) getActivity();
            O = bottom_linearLayout;
            T = viewPager;
            N = relativeLayout;
            Q = inflate;
            // Runs only after the assignments above. An exception earlier in this block skips it
            // entirely.
            super.h(dialog, i);
        } catch (Exception e) {
        }
    }

    public final void loadTitles(int catId, ViewPager viewPager) {
        try {
            // Cleared before the request so the response starts from an empty list.
            titles.clear();
            PassViewModel params = new PassViewModel();
            params.setPass("API_PASSWORD_PLACEHOLDER");
            params.setId_cat(String.valueOf(catId));
            params.setToken(AppUtils.getToken(getActivity()));
            new Retrofit.Builder()
                    .baseUrl("https://api.shop.example/ShopApi/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(RegisterAndLoginInterface.class)
                    .GetAllFilterProduct(params)
                    .enqueue(new ProductCallback(this, 0, viewPager));
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        try {
            // The cast ties this sheet to SingleShopActivity. Any other host throws, and the catch
            // leaves the empty default map in place.
            SingleShopActivity singleShopActivity = (SingleShopActivity) getActivity();
            singleShopActivity.getClass();
            maps.StateMap state = null;
            try {
                state = SingleShopActivity.filterState;
            } catch (Exception e) {
            }
            // Assigns the activity's object itself, so later edits to selectedFilters write
            // straight into SingleShopActivity.filterState.
            this.selectedFilters = state;
            getResources().getDisplayMetrics();
        } catch (Exception e) {
        }
    }
}
