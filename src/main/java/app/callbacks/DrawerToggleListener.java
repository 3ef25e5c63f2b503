/*
 * Toggles MainShopActivity's end-side navigation drawer when the toolbar's navigation button is
 * tapped. It works through the static MainShopActivity.drawerLayout, which onCreate and onResume
 * assign. Mode 0, installed by onCreate, wraps the toggle in try/catch. Mode 1, installed by
 * onResume, has no catch, so an exception such as a null drawerLayout propagates out of the click.
 */
package app.callbacks;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerToggleListener implements View.OnClickListener {
    public final int mode;

    /**
     * Modes other than 0 and 1 match no case, so such a listener does nothing on click.
     */
    public DrawerToggleListener(int mode) {
        this.mode = mode;
    }

    private final void emptyHandler1(View v) {
    }

    private final void emptyHandler2(View v) {
    }

    private final void emptyHandler3(View v) {
    }

    private final void emptyHandler4(View v) {
    }

    private final void emptyHandler5(View v) {
    }

    private final void emptyHandler6(View v) {
    }

    private final void emptyHandler7(View v) {
    }

    private final void emptyHandler8(View v) {
    }

    // Gravity.END: the drawer slides in from the end side
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                try {
                    // The current state decides the action, so one tap opens a closed drawer and
                    // the next tap closes it.
                    boolean drawer = MainShopActivity.drawerLayout.isDrawerOpen(Gravity.END);
                    if (drawer) {
                        MainShopActivity.drawerLayout.closeDrawer(Gravity.END);
                    } else {
                        MainShopActivity.drawerLayout.openDrawer(Gravity.END);
                    }
                } catch (Exception exception) {
                }
                break;
            }
            case 1: {
                // Same toggle as mode 0. Here an exception from the static drawerLayout reaches
                // the caller instead of being swallowed.
                boolean drawer = MainShopActivity.drawerLayout.isDrawerOpen(Gravity.END);
                if (drawer) {
                    MainShopActivity.drawerLayout.closeDrawer(Gravity.END);
                } else {
                    MainShopActivity.drawerLayout.openDrawer(Gravity.END);
                }
                break;
            }
        }
    }
}
