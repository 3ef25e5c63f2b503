/*
 * A raw ArrayList subclass that adds nothing and behaves as ArrayList.
 */
package app.callbacks;

import java.util.ArrayList;

public final class ItemList extends ArrayList {

}
