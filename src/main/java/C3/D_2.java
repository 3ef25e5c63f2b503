/*
 * Keeps a ReferenceQueue in the untyped field h, and m accepts a g1.a_2 entry but has an empty
 * body.
 */
package C3;

import java.lang.ref.ReferenceQueue;

// Stand-in for the resource cache whose reference queue h TaskRunner kind 22 drains into m.
public class D_2 {
    public Object h = new ReferenceQueue();

    public void m(g1.a_2 entry) {
    }
}
