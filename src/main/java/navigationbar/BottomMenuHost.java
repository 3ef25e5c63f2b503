/*
 * Exposes a bottom bar's MenuBuilder and its MenuPresenter as public fields, both null until
 * assigned.
 */
package navigationbar;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

/** Stand-in: the menu and presenter behind a bottom navigation bar. */
public abstract class BottomMenuHost {
    public MenuBuilder menu;
    public MenuPresenter presenter;
}
