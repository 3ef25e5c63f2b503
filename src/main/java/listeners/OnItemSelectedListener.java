/*
 * A single-method interface; receivers get both the index and the shown text.
 */
package listeners;

/**
 * Receives the position and text of the item picked in an AwesomeSpinner.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int position, String text);
}
