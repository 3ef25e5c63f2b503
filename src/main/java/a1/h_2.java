/*
 * Each h_2 may point to another h_2 through c, and c(request) has an empty body.
 */
package a1;

// Stand-in for the request TaskRunner kind 15 hands back to its owner c.
public class h_2 {
    public h_2 c;

    public void c(h_2 request) {
    }
}
