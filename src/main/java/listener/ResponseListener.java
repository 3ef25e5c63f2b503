/*
 * Gives ProfileStatusCallback a default bottom navigation handler that turns the tapped item into
 * a page and swaps that page into the profile screen's host container. It reads the
 * Profile2Activity from the callback's activity field, finds the item's position in the bar's
 * menu, and picks a fragment from that position.
 */
package listener;

import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valrinix.lannelin.R;
import com.valrinix.lannelin.Activities.Profile2Activity;

import app.callbacks.ProfileStatusCallback;
import app.home.AccountFragment;
import app.home.HomeFragment;
import home.PageFiveFragment;
import home.PageFourFragment;
import home.PageThreeFragment;

/**
 * Stand-in: lets ProfileStatusCallback serve as the profile screen's bottom navigation listener. A
 * tab's position is the IdPage number Profile2Activity opens with (1 account, 2 home, 3 to 5 the
 * other pages), and selecting it shows the same fragment.
 */
public interface ResponseListener extends BottomNavigationView.OnNavigationItemSelectedListener {
    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        Profile2Activity activity = ((ProfileStatusCallback) this).activity;
        Menu menu = activity.bottomNav.getMenu();
        int idPage = 0;
        // Items are matched by identity and the position is one-based: the third item (i = 2)
        // gives idPage 3 and so PageThreeFragment.
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i) == item) {
                idPage = i + 1;
            }
        }
        Fragment page;
        switch (idPage) {
            case 1:
                page = new AccountFragment();
                break;
            case 3:
                page = new PageThreeFragment();
                break;
            case 4:
                page = new PageFourFragment();
                break;
            case 5:
                page = new PageFiveFragment();
                break;
            // Position 2, and an item not found in the menu (idPage left at 0), both land here and
            // show the home fragment.
            default:
                page = HomeFragment.newInstance();
                break;
        }
        // Each tap builds a new fragment and replaces whatever is in the container; returning true
        // keeps the tapped item selected.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment_activity_main, page).commit();
        return true;
    }
}
