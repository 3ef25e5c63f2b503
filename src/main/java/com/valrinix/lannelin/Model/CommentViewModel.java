/*
 * One GetComment row with no setters; Rating is a float, and Date_added is a String, so any date
 * parsing or formatting is up to the caller.
 */
package com.valrinix.lannelin.Model;

public class CommentViewModel {

    private String Firstname;
    private String Lastname;
    private String Author;
    private String Text;
    private float Rating;
    private String Date_added;

    public CommentViewModel() {
    }

    public String getFirstname() {
        return Firstname;
    }

    public String getLastname() {
        return Lastname;
    }

    public String getAuthor() {
        return Author;
    }

    public String getText() {
        return Text;
    }

    public float getRating() {
        return Rating;
    }

    public String getDate_added() {
        return Date_added;
    }
}
