/*
 * Shares one static WeakHashMap process-wide, whose entries drop out once their keys are no longer
 * strongly reachable.
 */
package P;

import java.util.WeakHashMap;

// Stand-in for the view-compat map that TaskRunner kind 3 reads.
public class W_2 {
    public static WeakHashMap a = new WeakHashMap();
}
