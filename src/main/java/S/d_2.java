/*
 * Groups three flags, an a_2 ramp state and the view and list it applies to; e() returns false
 * whatever that state holds.
 */
package S;

import android.view.View;
import android.widget.ListView;

// Stand-in for the list auto-scroll helper that TaskRunner kind 3 runs.
public class d_2 {
    public boolean t;
    public boolean r;
    public boolean s;
    public a_2 f;
    public View h;
    public ListView v;

    public boolean e() {
        return false;
    }
}
