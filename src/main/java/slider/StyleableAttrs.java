/*
 * Shares one fourteen-slot int array as a static field; the private constructor blocks instances.
 */
package slider;

/**
 * Attribute ids read by ImageSlider, by index. The app declares none of them, so every slot is 0
 * and each read returns its default.
 */
public final class StyleableAttrs {
    public static final int[] IMAGE_SLIDER = new int[14];

    private StyleableAttrs() {
    }
}
