/*
 * One ListInvite row with an id, a mobile, a date string and an int Status; it has no setters, so
 * it is read-only to app code.
 */
package com.valrinix.lannelin.Model;

public class InviteViewModel {

    private int Id;
    private String Mobile;
    private String Date;
    private int Status;

    public InviteViewModel() {
    }

    public int getId() {
        return Id;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getDate() {
        return Date;
    }

    public int getStatus() {
        return Status;
    }
}
