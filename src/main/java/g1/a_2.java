/*
 * Registered with the given queue, so after its referent is collected this reference itself is
 * placed on that queue for pickup.
 */
package g1;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

// Stand-in for the weak cache entry that TaskRunner kind 22 dequeues.
public class a_2 extends WeakReference<Object> {
    public a_2(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
