/*
 * Both the static a and the instance method p have empty bodies, so calling either has no effect.
 */
package E1;

// Stand-in for the merged task that TaskRunner kind 1 runs; nothing else uses it, so both steps do nothing.
public class g {
    public static void a(g task) {
    }

    public void p() {
    }
}
