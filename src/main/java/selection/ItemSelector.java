/*
 * Passes one ItemData to whichever implementation handles selecting it.
 */
package selection;

import data.ItemData;

public interface ItemSelector {
    void select(ItemData data);
}
