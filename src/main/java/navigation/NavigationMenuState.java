/*
 * Records the drawer's checked item; setCheckedItem only stores it, and updateSuspended is a flag
 * for callers to read.
 */
package navigation;

import androidx.appcompat.view.menu.MenuItemImpl;

/** Stand-in: the checked item of a navigation drawer menu. */
public class NavigationMenuState {
    public boolean updateSuspended;
    public MenuItemImpl checkedItem;

    public void setCheckedItem(MenuItemImpl item) {
        checkedItem = item;
    }
}
