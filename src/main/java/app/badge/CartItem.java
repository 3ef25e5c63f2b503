/*
 * Looks up the cart entry by trying the ids cart, action_cart and menu_cart in that order. The
 * first id present wins.
 */
package app.badge;

import android.view.Menu;
import android.view.MenuItem;

import com.valrinix.lannelin.R;

public final class CartItem {
    private CartItem() {
    }

    /** The cart entry of an options menu: some menus name it cart, others action_cart or menu_cart. */
    public static MenuItem of(Menu menu) {
        MenuItem item = menu.findItem(R.id.cart);
        item = item != null ? item : menu.findItem(R.id.action_cart);
        // Returns null when none of the three ids is in the menu, so callers must check the item
        // before using it.
        return item != null ? item : menu.findItem(R.id.menu_cart);
    }
}
