/*
 * Holds one untyped public field g and has no behaviour of its own.
 */
package S0;

// Stand-in for the fragment-owning runnable holder that TaskRunner kinds 4 and 5 read.
public class d_2 {
    public Object g;
}
