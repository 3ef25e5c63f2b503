/*
 * Row type for the category, blog, help and slider list endpoints. Only Id and Name have setters,
 * so the app can build or relabel entries, while Description, Image, Photo and NumberChild come
 * only from the reply.
 */
package com.valrinix.lannelin.Model;

public class CategoryParent {

    private int Id;
    private String Name;
    private String Description;
    private String Image;
    private String Photo;
    private int NumberChild;

    public CategoryParent() {
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getDescription() {
        return Description;
    }

    public String getImage() {
        return Image;
    }

    public String getPhoto() {
        return Photo;
    }

    public int getNumberChild() {
        return NumberChild;
    }
}
