/*
 * Holds a Y1.a_2 in e, which is null until assigned, and h has an empty body.
 */
package Z1;

// Stand-in for the connection that TaskRunner kinds 10 and 11 use.
public class j_2 {
    public Y1.a_2 e;

    public void h() {
    }
}
