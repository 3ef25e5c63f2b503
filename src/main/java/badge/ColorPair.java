/*
 * Immutable pair of ints, a fill colour and a border colour, each set once by the constructor.
 */
package badge;

/** Fill and border colour of the count badge drawn on a menu icon. */
public class ColorPair {
    public final int fillColor;
    public final int borderColor;

    public ColorPair(int fillColor, int borderColor) {
        this.fillColor = fillColor;
        this.borderColor = borderColor;
    }
}
