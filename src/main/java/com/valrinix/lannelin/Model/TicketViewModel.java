/*
 * Read-only ticket message: every field has a getter but no setter, so values stay null, 0 or
 * false unless set by reflection. The date is a plain string and is never parsed here.
 */
package com.valrinix.lannelin.Model;

public class TicketViewModel {

    private int Id;
    private String Name;
    private String Title;
    private String Text;
    private String Statuse;
    private String Date;
    private boolean StatusPm;

    public TicketViewModel() {
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getTitle() {
        return Title;
    }

    public String getText() {
        return Text;
    }

    public String getStatuse() {
        return Statuse;
    }

    public String getDate() {
        return Date;
    }

    public boolean isStatusPm() {
        return StatusPm;
    }
}
