/*
 * Address record read from the GetAllAddress and GetAllCustomer replies. It has no setters, so no
 * app code writes these fields after construction, and fields the reply omits stay 0 or null.
 */
package com.valrinix.lannelin.Model;

public class AddressViewModel {

    private int Id;
    private String Name;
    private String Family;
    private String Telephone;
    /**
     * State and StateCode are separate strings, and nothing here keeps them consistent.
     */
    private String State;
    private String StateCode;
    private String City;
    private String CodPosti;
    private String Address;

    public AddressViewModel() {
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public String getFamily() {
        return Family;
    }

    public String getTelephone() {
        return Telephone;
    }

    public String getState() {
        return State;
    }

    public String getStateCode() {
        return StateCode;
    }

    public String getCity() {
        return City;
    }

    public String getCodPosti() {
        return CodPosti;
    }

    public String getAddress() {
        return Address;
    }
}
