package app.fonticons;

import iconfont.Icons;

public enum FawIcons implements Icons {
    faw_address_book("\u25A4"),
    faw_bug("\u2731"),
    faw_buysellads("\u21C4"),
    faw_comments_o("\u275D"),
    faw_glide("\u25D0"),
    faw_hacker_news("Y"),
    faw_home("\u2302"),
    faw_link("\u221E"),
    faw_list_ul("\u2630"),
    faw_phone_square("\u260E"),
    faw_shopping_basket("\u2294"),
    faw_star_o("\u2606"),
    faw_street_view("\u2316"),
    faw_telegram("\u2708"),
    faw_user("\u263A"),
    faw_user_circle("\u25C9");

    private final String glyph;

    FawIcons(String glyph) {
        this.glyph = glyph;
    }

    @Override
    public String getGlyph() {
        return glyph;
    }
}
