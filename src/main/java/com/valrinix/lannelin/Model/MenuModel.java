package com.valrinix.lannelin.Model;

import app.fonticons.FawIcons;

public class MenuModel {

    public int id;
    private FawIcons icon;
    private String text;

    public MenuModel() {
    }

    public void setid(int id) {
        this.id = id;
    }

    public FawIcons geticon() {
        return icon;
    }

    public void seticon(FawIcons icon) {
        this.icon = icon;
    }

    public String gettext() {
        return text;
    }

    public void settext(String text) {
        this.text = text;
    }
}
