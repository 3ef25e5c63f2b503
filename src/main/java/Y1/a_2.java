/*
 * j accepts a reason string and ignores it, and the class holds no state.
 */
package Y1;

// Stand-in for the client that TaskRunner kind 11 disconnects.
public class a_2 {
    public void j(String reason) {
    }
}
