/*
 * Holds one DrawerLayout in b, null until a caller assigns it.
 */
package f;

import androidx.drawerlayout.widget.DrawerLayout;

// Stand-in for the drawer toggle whose navigation click ActionClickListener mode 2 handles.
public class d_2 {
    public DrawerLayout b;
}
