/*
 * Name, description and link are held as strings with getters only; nothing here sets them, so
 * they stay null unless filled by reflection.
 */
package com.valrinix.lannelin.Model;

public class SocialViewModel {

    private String Name;
    private String Description;
    private String Link;

    public SocialViewModel() {
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public String getLink() {
        return Link;
    }
}
