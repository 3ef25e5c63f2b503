/*
 * Each call makes a new Fragment through its layout constructor, which inflates that layout as the
 * slide's view.
 */
package dialogs;

import androidx.fragment.app.Fragment;

/**
 * Makes the intro slides: each is a fragment showing one layout.
 */
public final class SlideFactory {

    private SlideFactory() {
    }

    public static Fragment createSlide(int layoutId) {
        return new Fragment(layoutId);
    }
}
