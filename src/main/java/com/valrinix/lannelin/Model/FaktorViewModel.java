/*
 * Read-only row type for orders, coupons, gifts, payments, shipping and zones; each list fills
 * only some fields and leaves the rest 0 or null. CustomerOrderCallback passes a list of these to
 * MultiViewAdapter.
 */
package com.valrinix.lannelin.Model;

public class FaktorViewModel {

    private int Id;
    private String Title;
    private String Description;
    /**
     * Price and Price2 are floats holding about seven significant digits, so an amount of
     * 123456789 reads back as 123456792.
     */
    private float Price;
    private float Price2;
    private String Date;
    private String Address;
    private int Order_status_id;
    private int Order_status_pay;
    private String Refid_pay;

    public FaktorViewModel() {
    }

    public int getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }

    public String getDescription() {
        return Description;
    }

    public float getPrice() {
        return Price;
    }

    public float getPrice2() {
        return Price2;
    }

    public String getDate() {
        return Date;
    }

    public String getAddress() {
        return Address;
    }

    public int getOrder_status_id() {
        return Order_status_id;
    }

    public int getOrder_status_pay() {
        return Order_status_pay;
    }

    public String getRefid_pay() {
        return Refid_pay;
    }
}
