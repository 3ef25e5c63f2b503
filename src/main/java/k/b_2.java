/*
 * Has one method, a(), whose body is empty, so calling it changes nothing.
 */
package k;

// Stand-in for the handler ActionClickListener mode 4 dismisses through a().
public class b_2 {
    public void a() {
    }
}
