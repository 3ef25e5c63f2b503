/*
 * One product option row from the two GetProductOptionBasket endpoints, read-only to app code.
 */
package com.valrinix.lannelin.Model;

public class OptionProductViewModel {

    private int Id;
    private int IdOption;
    private String Name;
    private float Price;
    /**
     * Quantity is an int while Valuequantity is a String, and nothing here relates the two.
     */
    private int Quantity;
    private String Valuequantity;
    private int Valid;

    public OptionProductViewModel() {
    }

    public int getId() {
        return Id;
    }

    public int getIdOption() {
        return IdOption;
    }

    public String getName() {
        return Name;
    }

    public float getPrice() {
        return Price;
    }

    public int getQuantity() {
        return Quantity;
    }

    public String getValuequantity() {
        return Valuequantity;
    }

    public int getValid() {
        return Valid;
    }
}
