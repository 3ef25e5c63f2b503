/*
 * b ignores its argument and returns false every time.
 */
package v2;

// Stand-in for the pending call that TaskRunner kind 8 fails with a timeout; b reports whether it was still pending.
public class i_2 {
    public boolean b(Exception error) {
        return false;
    }
}
