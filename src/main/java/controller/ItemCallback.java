/*
 * Takes an ItemData and passes it on through forwardSelection.
 */
package controller;

import data.ItemData;

public interface ItemCallback {
    void forwardSelection(ItemData data);
}
