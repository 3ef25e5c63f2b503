/*
 * Has no methods; its Handler, delay, View and listener are public and stay null or 0 until
 * assigned.
 */
package F1;

import android.os.Handler;
import android.view.View;

// Stand-in for the repeating click that TaskRunner kind 2 runs: handler f, delay h, view k, listener i.
public class e_2 {
    public Handler f;
    public long h;
    public View k;
    public View.OnClickListener i;
}
