package iconfont;

import app.materialicons.GmdIcons;

/**
 * An icon that IconBuilder can draw, as a text glyph.
 */
public interface Icons {
    Icons gmd_shopping_cart = GmdIcons.gmd_shopping_cart;

    String getGlyph();
}
