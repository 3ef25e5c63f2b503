/*
 * Lets a caller select a list position by index or clear the selection.
 */
package selection;

public interface IndexSelector {
    void selectIndex(int index);

    void clearSelection();
}
