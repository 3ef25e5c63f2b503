/*
 * Serves as the request body for every endpoint and as the single-object reply for many. Callers
 * create it empty, set only the fields an endpoint needs, and leave the rest at 0, 0.0 or null.
 * Replies are read through getters, which exist only for the fields the app reads back, such as
 * Token, the Status values, the wallet figures and profile data.
 */
package com.valrinix.lannelin.Model;

public class PassViewModel {

    /**
     * Pass has only a setter, so it only travels outward in requests and app code never reads it
     * back.
     */
    private String Pass;
    private String Token;
    /**
     * Like TokenNotfication, many fields below have a setter but no getter (City, State,
     * Post_code, Cod, Tedad, Lat, Lang, IdAddress, IdPayment, Start, Color, Coupon and the later
     * int flags), so they are only ever sent.
     */
    private String TokenNotfication;
    private String Id_cat;
    /**
     * The three Status values have getters only; VerifyResponseCallback treats Status -1 as
     * success and sends Status2 1 to EditProfileActivity.
     */
    private int Status;
    private int Status2;
    private int Status_group;
    private String Descriptin;
    private String Name;
    private String Family;
    private String Email;
    private String BirthDate;
    private String Mobile;
    private String Address;
    private String City;
    private String State;
    private String Post_code;
    private int Cod;
    private int Tedad;
    /**
     * Lat and Lang are doubles, unlike the float money fields, so coordinates keep double
     * precision.
     */
    private double Lat;
    private double Lang;
    private int IdAddress;
    private int IdPayment;
    private int IdShipping;
    private int Start;
    /**
     * Wallet, GetWalletExpier and GiftCredits are floats handed to AppUtils after a code check;
     * like other floats they keep about seven significant digits, so 123456789 becomes 123456792.
     */
    private float Wallet;
    private float GetWalletExpier;
    private float GiftCredits;
    /**
     * Sepan, like Token, Id_cat, IdShipping and the profile strings, has both accessors, so it can
     * be sent and read back.
     */
    private int Sepan;
    private int Color;
    private String Coupon;
    private int Faktor;
    private int Gif;
    private int Help;
    private int IdProductBasketoptionpay;
    private int IdgarabtyBasketoptionpay;

    public PassViewModel() {
    }

    public void setPass(String Pass) {
        this.Pass = Pass;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String Token) {
        this.Token = Token;
    }

    public void setTokenNotfication(String TokenNotfication) {
        this.TokenNotfication = TokenNotfication;
    }

    public String getId_cat() {
        return Id_cat;
    }

    public void setId_cat(String Id_cat) {
        this.Id_cat = Id_cat;
    }

    public int getStatus() {
        return Status;
    }

    public int getStatus2() {
        return Status2;
    }

    public int getStatus_group() {
        return Status_group;
    }

    public String getDescriptin() {
        return Descriptin;
    }

    public void setDescriptin(String Descriptin) {
        this.Descriptin = Descriptin;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getFamily() {
        return Family;
    }

    public void setFamily(String Family) {
        this.Family = Family;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String BirthDate) {
        this.BirthDate = BirthDate;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public void setState(String State) {
        this.State = State;
    }

    public void setPost_code(String Post_code) {
        this.Post_code = Post_code;
    }

    public void setCod(int Cod) {
        this.Cod = Cod;
    }

    public void setTedad(int Tedad) {
        this.Tedad = Tedad;
    }

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public void setLang(double Lang) {
        this.Lang = Lang;
    }

    public void setIdAddress(int IdAddress) {
        this.IdAddress = IdAddress;
    }

    public void setIdPayment(int IdPayment) {
        this.IdPayment = IdPayment;
    }

    public int getIdShipping() {
        return IdShipping;
    }

    public void setIdShipping(int IdShipping) {
        this.IdShipping = IdShipping;
    }

    public void setStart(int Start) {
        this.Start = Start;
    }

    public float getWallet() {
        return Wallet;
    }

    /**
     * The getter repeats the Get prefix, giving getGetWalletExpier.
     */
    public float getGetWalletExpier() {
        return GetWalletExpier;
    }

    public float getGiftCredits() {
        return GiftCredits;
    }

    public int getSepan() {
        return Sepan;
    }

    public void setSepan(int Sepan) {
        this.Sepan = Sepan;
    }

    public void setColor(int Color) {
        this.Color = Color;
    }

    public void setCoupon(String Coupon) {
        this.Coupon = Coupon;
    }

    public void setFaktor(int Faktor) {
        this.Faktor = Faktor;
    }

    public void setGif(int Gif) {
        this.Gif = Gif;
    }

    public void setHelp(int Help) {
        this.Help = Help;
    }

    public void setIdProductBasketoptionpay(int IdProductBasketoptionpay) {
        this.IdProductBasketoptionpay = IdProductBasketoptionpay;
    }

    public void setIdgarabtyBasketoptionpay(int IdgarabtyBasketoptionpay) {
        this.IdgarabtyBasketoptionpay = IdgarabtyBasketoptionpay;
    }
}
