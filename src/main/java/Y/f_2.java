/*
 * Has no methods, and all four public fields start as null, 0 or false until other code assigns
 * them.
 */
package Y;

import androidx.customview.widget.ViewDragHelper;
import androidx.drawerlayout.widget.DrawerLayout;

// Stand-in for the drawer drag callback that TaskRunner kind 9 runs: helper e, gravity d, drawer layout g, and w set once the children got their cancel event.
public class f_2 {
    public ViewDragHelper e;
    public int d;
    public DrawerLayout g;
    public boolean w;
}
