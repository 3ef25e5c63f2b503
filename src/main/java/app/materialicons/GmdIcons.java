package app.materialicons;

import iconfont.Icons;

public enum GmdIcons implements Icons {
    gmd_shopping_cart("\u229E");

    private final String glyph;

    GmdIcons(String glyph) {
        this.glyph = glyph;
    }

    @Override
    public String getGlyph() {
        return glyph;
    }
}
