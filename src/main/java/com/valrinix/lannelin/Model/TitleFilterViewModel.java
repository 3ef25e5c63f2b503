/*
 * An id and name pair with getters only; with no setters, only reflection can set them.
 */
package com.valrinix.lannelin.Model;

public class TitleFilterViewModel {

    private int Id;
    private String Name;

    public TitleFilterViewModel() {
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }
}
