/*
 * Exposes the AppCompatImageView styleable attribute array under a shorter name.
 */
package images;

import com.valrinix.lannelin.R;

public final class ImageStyleable {
    public static final int[] imageView = R.styleable.AppCompatImageView;
}
