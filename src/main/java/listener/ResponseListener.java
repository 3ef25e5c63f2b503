package listener;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Stand-in: lets ProfileStatusCallback serve as the profile screen's bottom navigation listener. The
 * first commit holds no selection handling, so a selected item is only shown as selected.
 */
public interface ResponseListener extends BottomNavigationView.OnNavigationItemSelectedListener {
    @Override
    default boolean onNavigationItemSelected(MenuItem item) {
        return true;
    }
}
