/*
 * Receives the ItemData of a selected item; it has a single method, so a lambda fits.
 */
package controller;

import data.ItemData;

public interface SelectionCallback {
    void handleItemSelected(ItemData data);
}
