/*
 * The argument is an Object, so receivers must check its type before casting.
 */
package events;

/**
 * Receives the filter sheet's result: the selected filters, or "swiped_down" when the sheet was
 * swiped away.
 */
public interface ItemActionListener {
    void handleSelection(Object o);
}
