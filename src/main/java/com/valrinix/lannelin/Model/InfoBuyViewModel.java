/*
 * Single reply of GetInfoBuy: an int Status plus address, city, postcode and code strings, with
 * getters only, and unsent fields left 0 or null.
 */
package com.valrinix.lannelin.Model;

public class InfoBuyViewModel {

    private int Status;
    private String Address_1;
    private String City;
    private String Postcode;
    private String Code;

    public InfoBuyViewModel() {
    }

    public int getStatus() {
        return Status;
    }

    public String getAddress_1() {
        return Address_1;
    }

    public String getCity() {
        return City;
    }

    public String getPostcode() {
        return Postcode;
    }

    public String getCode() {
        return Code;
    }
}
