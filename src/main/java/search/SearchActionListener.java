/*
 * The default body does nothing, so implementers override it only when they need it.
 */
package search;

/**
 * Told by a MaterialSearchBar when the user confirms a search from the keyboard.
 */
public interface SearchActionListener {
    default void onSearchConfirmed(CharSequence text) {
    }
}
