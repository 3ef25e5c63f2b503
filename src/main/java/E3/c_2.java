/*
 * Carries a single untyped public field, g_2, that is read and written directly.
 */
package E3;

// Stand-in for the holder whose g_2 is the connection TaskRunner kind 11 signs out.
public class c_2 {
    public Object g_2;
}
