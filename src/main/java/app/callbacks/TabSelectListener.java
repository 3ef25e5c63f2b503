/*
 * Reacts to tab changes on three screens, with the mode fixed at construction deciding how the
 * target is cast. On the basket and product-list screens the chosen position is stored on the
 * activity before anything loads; the product screen only swaps which view is visible. A target of
 * the wrong type, or any failure in a loader, is swallowed by the outer catch.
 */
package app.callbacks;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.valrinix.lannelin.Activities.BasketBuyActivity;
import com.valrinix.lannelin.Activities.QickproductActivity;
import com.valrinix.lannelin.Activities.SingleProductActivity;

/**
 * Tab changes. Mode 0 is the basket screen (basket, suggestions, next-purchase list), mode 1 the
 * product-list screen, whose tabs load the lists in the order the refresh handler uses, and mode
 * 2 the product screen, where the third tab shows the reviews instead of the details.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final Object target;
    public final int mode;

    public TabSelectListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        try {
            switch (mode) {
                case 0: {
                    BasketBuyActivity activity = (BasketBuyActivity) target;
                    // Stored first, so the activity's state already names the tab whose list is
                    // about to load.
                    activity.selectedTab = position;
                    if (position == 1) {
                        activity.loadRelatedBasket();
                    } else if (position == 2) {
                        activity.loadFavorites();
                    } else {
                        // Tab 0 and any position past 2 land here.
                        activity.loadProductBasket();
                    }
                    break;
                }
                case 1: {
                    QickproductActivity activity = (QickproductActivity) target;
                    activity.selectedTab = position;
                    // The same loader as a pull on the selected tab.
                    new ProductListCallback(activity, 1).onRefreshBegin(null);
                    break;
                }
                default: {
                    SingleProductActivity activity = (SingleProductActivity) target;
                    // Only visibility changes here; switching tabs on this screen loads nothing.
                    if (position == 2) {
                        activity.views.cardView3.setVisibility(View.GONE);
                        activity.views.recyclerView1.setVisibility(View.VISIBLE);
                    } else {
                        activity.views.cardView3.setVisibility(View.VISIBLE);
                        activity.views.recyclerView1.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting a tab does nothing, so the current list is not reloaded.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
