package bottomnavigation;

import navigationbar.BottomMenuHost;

/** Stand-in: the menu view of a bottom navigation bar. */
public abstract class BottomBarMenuView extends BottomMenuHost {
}
