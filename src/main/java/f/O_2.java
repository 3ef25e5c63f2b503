/*
 * Holds a window callback b and a menu; r() returns the stored menu as is, or null if it is unset.
 */
package f;

import android.view.Menu;
import android.view.Window;

// Stand-in for the toolbar action bar whose menu TaskRunner kind 21 rebuilds: callback b, menu from r().
public class O_2 {
    public Window.Callback b;
    public Menu menu;

    public Menu r() {
        return menu;
    }
}
