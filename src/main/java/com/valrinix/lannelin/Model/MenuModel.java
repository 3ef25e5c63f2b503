/*
 * Menu entry holding an id, a FontAwesome icon and label text, filled through lower-case setters;
 * id is public and has no getter, so readers use the field directly.
 */
package com.valrinix.lannelin.Model;

import com.mikepenz.fontawesome_typeface_library.FontAwesome;

public class MenuModel {

    public int id;
    private FontAwesome.Icon icon;
    private String text;

    public MenuModel() {
    }

    public void setid(int id) {
        this.id = id;
    }

    public FontAwesome.Icon geticon() {
        return icon;
    }

    public void seticon(FontAwesome.Icon icon) {
        this.icon = icon;
    }

    public String gettext() {
        return text;
    }

    public void settext(String text) {
        this.text = text;
    }
}
