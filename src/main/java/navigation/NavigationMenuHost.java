/*
 * An abstract menu presenter that exposes its menu and the drawer's checked-item state as public
 * fields.
 */
package navigation;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** Stand-in: the presenter of a navigation drawer menu. */
public abstract class NavigationMenuHost implements MenuPresenter {
    public MenuBuilder menu;
    public NavigationMenuState menuState;
}
