/*
 * a() always returns false and c() does nothing; q is created with each instance, and its k is
 * false by default.
 */
package k4;

// Stand-in for the transition that TaskRunner kind 24 finishes: state f, options q.
public class d_2 {
    public int f;
    public Options q = new Options();

    public boolean a() {
        return false;
    }

    public void c() {
    }

    public static class Options {
        public boolean k;
    }
}
