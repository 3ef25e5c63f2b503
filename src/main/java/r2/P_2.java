/*
 * Creates one Action per instance; calling a.D() has no effect.
 */
package r2;

// Stand-in for the holder whose a.D() TaskRunner's default kind runs.
public class P_2 {
    public Action a = new Action();

    public static class Action {
        public void D() {
        }
    }
}
