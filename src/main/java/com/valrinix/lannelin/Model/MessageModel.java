/*
 * Title and text of one GetAllMessage row, read-only to app code.
 */
package com.valrinix.lannelin.Model;

public class MessageModel {

    private String Title;
    private String Text;

    public MessageModel() {
    }

    public String getTitle() {
        return Title;
    }

    public String getText() {
        return Text;
    }
}
