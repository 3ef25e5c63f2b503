/*
 * Holds one product as read from a JSON reply: text fields, two float prices, counts, a priority
 * and a string Array, exposed only through getters. There are no setters, so the fields are filled
 * by reflection. With Gson, each JSON key must match a field name exactly, capitals included.
 */
package com.valrinix.lannelin.Model;

public class ProductModel {

    private int Id;
    private String Name;
    private String Description;
    private String Model;
    private String Photo;
    private float Price1;
    private float Price2;
    private int Tedad;
    private int TedadBasket;
    private float Sum;
    private int Priority;
    private String Garanty;
    private String Moshavere;
    private String Sepan;
    private int Start;
    private String Array;

    /**
     * The no-argument constructor lets Gson create an empty instance before filling it. Absent
     * number keys leave 0 and absent strings leave null.
     */
    public ProductModel() {
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public String getModel() {
        return Model;
    }

    public String getPhoto() {
        return Photo;
    }

    public float getPrice1() {
        return Price1;
    }

    public float getPrice2() {
        return Price2;
    }

    public int getTedad() {
        return Tedad;
    }

    public int getTedadBasket() {
        return TedadBasket;
    }

    public float getSum() {
        return Sum;
    }

    public int getPriority() {
        return Priority;
    }

    public String getGaranty() {
        return Garanty;
    }

    public String getMoshavere() {
        return Moshavere;
    }

    public String getSepan() {
        return Sepan;
    }

    public int getStart() {
        return Start;
    }

    public String getArray() {
        return Array;
    }
}
