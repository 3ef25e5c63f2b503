/*
 * Carries one public int state, which is 0 until a caller sets it.
 */
package data;

public class ItemData {
    public int state;
}
