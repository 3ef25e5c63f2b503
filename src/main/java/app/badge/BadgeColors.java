/*
 * Adds nothing to ColorPair: its constructor passes the fill and border colours straight through.
 */
package app.badge;

import badge.ColorPair;

/** The same badge colours under the name MainShopActivity uses. */
public class BadgeColors extends ColorPair {
    public BadgeColors(int fillColor, int borderColor) {
        super(fillColor, borderColor);
    }
}
