/*
 * Abstract base whose subclasses report a total and load an item with a given total; itemCallback
 * is public and is set by callers.
 */
package controller;

import data.ItemData;

/** Stand-in: the controller a selection is handed to; state 0 reloads it with its current total. */
public abstract class CartController {
    public ItemCallback itemCallback;

    public abstract int getTotal();

    public abstract void load(ItemData data, int total);
}
