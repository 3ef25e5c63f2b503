/*
 * A single-method interface, so a lambda can take the tapped position.
 */
package listener;

/**
 * Listener for taps on slider images.
 */
public interface ItemClickListener {
    void onItemSelected(int position);
}
