/*
 * Replaces the toggle's default arrow with an ArrowDrawable kept in a public field so callers can
 * restyle it; sync reapplies the drawer's open state to the icon.
 */
package app.compat;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.drawable.ArrowDrawable;

/** Drawer toggle on the toolbar that draws an {@link ArrowDrawable}. */
public class ActionBarToggle extends ActionBarDrawerToggle {
    public final ArrowDrawable arrow;

    public ActionBarToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        // Zero is passed for both accessibility description resources.
        super(activity, drawerLayout, toolbar, 0, 0);
        arrow = new ArrowDrawable(toolbar != null ? toolbar.getContext() : activity);
        setDrawerArrowDrawable(arrow);
    }

    public void sync() {
        syncState();
    }
}
