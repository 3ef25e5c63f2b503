/*
 * Exposes the GradientColor and GradientColorItem styleable attribute arrays from R as static
 * constants.
 */
package colors;

import com.valrinix.lannelin.R;

public final class ColorStyleable {
    public static final int[] gradientColor = R.styleable.GradientColor;
    public static final int[] gradientColorItem = R.styleable.GradientColorItem;
}
