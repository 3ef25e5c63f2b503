/*
 * Declares the app's server API for Retrofit. Every endpoint is a POST whose body is a
 * PassViewModel, and each returns a Call whose reply reaches a retrofit2 Callback, the way
 * CustomerOrderCallback handles List<FaktorViewModel>. A reply is either one PassViewModel with
 * status values and tokens, or a list of one model class. Several unrelated endpoints share a
 * model class, so changing that class changes how all of them are parsed.
 */
package com.valrinix.lannelin.Interface;

import com.valrinix.lannelin.Model.AddressViewModel;
import com.valrinix.lannelin.Model.CategoryParent;
import com.valrinix.lannelin.Model.CommentViewModel;
import com.valrinix.lannelin.Model.FaktorViewModel;
import com.valrinix.lannelin.Model.InfoBuyViewModel;
import com.valrinix.lannelin.Model.InviteViewModel;
import com.valrinix.lannelin.Model.MessageModel;
import com.valrinix.lannelin.Model.OptionProductViewModel;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.Model.ProductModel;
import com.valrinix.lannelin.Model.SocialViewModel;
import com.valrinix.lannelin.Model.TicketViewModel;
import com.valrinix.lannelin.Model.TitleFilterViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

// Stand-in: rebuilt from the calls in the app; each path is the method name, relative to the base URL.
public interface RegisterAndLoginInterface {
    /**
     * Every endpoint from here to EditUser answers with a single PassViewModel, whose status
     * fields callers check, as VerifyResponseCallback does.
     */
    @POST("AddAddress")
    Call<PassViewModel> AddAddress(@Body PassViewModel model);

    @POST("AddBasketProduct")
    Call<PassViewModel> AddBasketProduct(@Body PassViewModel model);

    @POST("AddCustomer")
    Call<PassViewModel> AddCustomer(@Body PassViewModel model);

    @POST("AddFaktorOrder")
    Call<PassViewModel> AddFaktorOrder(@Body PassViewModel model);

    @POST("AddOrder")
    Call<PassViewModel> AddOrder(@Body PassViewModel model);

    @POST("CheckBasket")
    Call<PassViewModel> CheckBasket(@Body PassViewModel model);

    @POST("CheckCoupon")
    Call<PassViewModel> CheckCoupon(@Body PassViewModel model);

    /**
     * The path string is sent exactly as written, so ChekOffCode and the Dell prefixes below must
     * stay letter for letter; editing the string changes the URL called.
     */
    @POST("ChekOffCode")
    Call<PassViewModel> ChekOffCode(@Body PassViewModel model);

    @POST("DellAddress")
    Call<PassViewModel> DellAddress(@Body PassViewModel model);

    @POST("DellBasket")
    Call<PassViewModel> DellBasket(@Body PassViewModel model);

    @POST("DellFavorites")
    Call<PassViewModel> DellFavorites(@Body PassViewModel model);

    @POST("DellInvite")
    Call<PassViewModel> DellInvite(@Body PassViewModel model);

    @POST("DellTicket")
    Call<PassViewModel> DellTicket(@Body PassViewModel model);

    @POST("EditUser")
    Call<PassViewModel> EditUser(@Body PassViewModel model);

    /**
     * The list endpoints start here. Each type argument must match what the endpoint sends,
     * because a reply that cannot be converted reaches onFailure instead of onResponse.
     */
    @POST("GetAllAddress")
    Call<List<AddressViewModel>> GetAllAddress(@Body PassViewModel model);

    @POST("GetAllAttribute")
    Call<List<ProductModel>> GetAllAttribute(@Body PassViewModel model);

    @POST("GetAllBestCategory")
    Call<List<ProductModel>> GetAllBestCategory(@Body PassViewModel model);

    /**
     * GetAllBlog, GetAllHelp, GetAllImageProduct, GetAllRoles, GetAllStatusOrder, GetAllUs,
     * SearchCategory and the Slider endpoints all use CategoryParent as their row type.
     */
    @POST("GetAllBlog")
    Call<List<CategoryParent>> GetAllBlog(@Body PassViewModel model);

    /**
     * Coupons, like gifts, payments, shipping, zones and orders below, are read into
     * FaktorViewModel, so its fields serve all of these lists.
     */
    @POST("GetAllCoupon")
    Call<List<FaktorViewModel>> GetAllCoupon(@Body PassViewModel model);

    /**
     * Customers are parsed as AddressViewModel, the same class GetAllAddress uses.
     */
    @POST("GetAllCustomer")
    Call<List<AddressViewModel>> GetAllCustomer(@Body PassViewModel model);

    @POST("GetAllFaktor")
    Call<List<FaktorViewModel>> GetAllFaktor(@Body PassViewModel model);

    @POST("GetAllFilterProduct")
    Call<List<TitleFilterViewModel>> GetAllFilterProduct(@Body PassViewModel model);

    /**
     * The doubled GetAllGetAll prefix is part of the path that is sent.
     */
    @POST("GetAllGetAllChildCategory")
    Call<List<CategoryParent>> GetAllGetAllChildCategory(@Body PassViewModel model);

    @POST("GetAllGif")
    Call<List<FaktorViewModel>> GetAllGif(@Body PassViewModel model);

    @POST("GetAllHelp")
    Call<List<CategoryParent>> GetAllHelp(@Body PassViewModel model);

    @POST("GetAllImageProduct")
    Call<List<CategoryParent>> GetAllImageProduct(@Body PassViewModel model);

    @POST("GetAllMessage")
    Call<List<MessageModel>> GetAllMessage(@Body PassViewModel model);

    @POST("GetAllParentCategory")
    Call<List<CategoryParent>> GetAllParentCategory(@Body PassViewModel model);

    @POST("GetAllPayments")
    Call<List<FaktorViewModel>> GetAllPayments(@Body PassViewModel model);

    @POST("GetAllRoles")
    Call<List<CategoryParent>> GetAllRoles(@Body PassViewModel model);

    @POST("GetAllShipping")
    Call<List<FaktorViewModel>> GetAllShipping(@Body PassViewModel model);

    @POST("GetAllSocial")
    Call<List<SocialViewModel>> GetAllSocial(@Body PassViewModel model);

    @POST("GetAllStatusOrder")
    Call<List<CategoryParent>> GetAllStatusOrder(@Body PassViewModel model);

    @POST("GetAllTicket")
    Call<List<TicketViewModel>> GetAllTicket(@Body PassViewModel model);

    @POST("GetAllUs")
    Call<List<CategoryParent>> GetAllUs(@Body PassViewModel model);

    /**
     * GetAllorder and GetAllorderCustomer are distinct paths with the same reply type; the latter
     * feeds CustomerOrderCallback, which picks an adapter by the list's size.
     */
    @POST("GetAllorder")
    Call<List<FaktorViewModel>> GetAllorder(@Body PassViewModel model);

    @POST("GetAllorderCustomer")
    Call<List<FaktorViewModel>> GetAllorderCustomer(@Body PassViewModel model);

    @POST("GetBasketProductBasket")
    Call<List<ProductModel>> GetBasketProductBasket(@Body PassViewModel model);

    @POST("GetComment")
    Call<List<CommentViewModel>> GetComment(@Body PassViewModel model);

    /**
     * GetEditUser answers with one PassViewModel rather than a list, unlike the endpoints around
     * it.
     */
    @POST("GetEditUser")
    Call<PassViewModel> GetEditUser(@Body PassViewModel model);

    @POST("GetGifProduct")
    Call<List<ProductModel>> GetGifProduct(@Body PassViewModel model);

    @POST("GetHomeLastEdit")
    Call<List<ProductModel>> GetHomeLastEdit(@Body PassViewModel model);

    /**
     * InfoBuyViewModel is used only by this endpoint in this interface.
     */
    @POST("GetInfoBuy")
    Call<InfoBuyViewModel> GetInfoBuy(@Body PassViewModel model);

    @POST("GetNewProduct")
    Call<List<ProductModel>> GetNewProduct(@Body PassViewModel model);

    @POST("GetNumberBasket")
    Call<PassViewModel> GetNumberBasket(@Body PassViewModel model);

    @POST("GetOffProduct")
    Call<List<ProductModel>> GetOffProduct(@Body PassViewModel model);

    @POST("GetPishForoshProduct")
    Call<List<ProductModel>> GetPishForoshProduct(@Body PassViewModel model);

    @POST("GetProductByCategory")
    Call<List<ProductModel>> GetProductByCategory(@Body PassViewModel model);

    @POST("GetProductFavorites")
    Call<List<ProductModel>> GetProductFavorites(@Body PassViewModel model);

    /**
     * The two option endpoints differ only by path; both give OptionProductViewModel rows.
     */
    @POST("GetProductOptionBasket2")
    Call<List<OptionProductViewModel>> GetProductOptionBasket2(@Body PassViewModel model);

    @POST("GetProductOptionBasket3")
    Call<List<OptionProductViewModel>> GetProductOptionBasket3(@Body PassViewModel model);

    @POST("GetProductSearch")
    Call<List<ProductModel>> GetProductSearch(@Body PassViewModel model);

    @POST("GetProductrelatedbasket")
    Call<List<ProductModel>> GetProductrelatedbasket(@Body PassViewModel model);

    @POST("GetSingleBlog")
    Call<PassViewModel> GetSingleBlog(@Body PassViewModel model);

    /**
     * GetSingleFaktor and GetSingleProduct each return one object, not a list.
     */
    @POST("GetSingleFaktor")
    Call<FaktorViewModel> GetSingleFaktor(@Body PassViewModel model);

    @POST("GetSingleFilter")
    Call<List<TitleFilterViewModel>> GetSingleFilter(@Body PassViewModel model);

    @POST("GetSingleProduct")
    Call<ProductModel> GetSingleProduct(@Body PassViewModel model);

    @POST("GetSingleSlider")
    Call<PassViewModel> GetSingleSlider(@Body PassViewModel model);

    @POST("GetSpecialProduct")
    Call<List<ProductModel>> GetSpecialProduct(@Body PassViewModel model);

    @POST("GetSumCoupon")
    Call<PassViewModel> GetSumCoupon(@Body PassViewModel model);

    @POST("GetTimerSpecial")
    Call<PassViewModel> GetTimerSpecial(@Body PassViewModel model);

    @POST("GetTimerSpecialById2")
    Call<PassViewModel> GetTimerSpecialById2(@Body PassViewModel model);

    @POST("GetVisitProduct")
    Call<List<ProductModel>> GetVisitProduct(@Body PassViewModel model);

    @POST("GetZone")
    Call<List<FaktorViewModel>> GetZone(@Body PassViewModel model);

    @POST("GetjaigozinProduct")
    Call<List<ProductModel>> GetjaigozinProduct(@Body PassViewModel model);

    /**
     * ListInvite is the only list of InviteViewModel; the lower-case invite near the end is a
     * separate path that returns PassViewModel.
     */
    @POST("ListInvite")
    Call<List<InviteViewModel>> ListInvite(@Body PassViewModel model);

    /**
     * Login and Verification each answer with one PassViewModel, the type VerifyResponseCallback
     * accepts for its resend and code-check modes.
     */
    @POST("Login")
    Call<PassViewModel> Login(@Body PassViewModel model);

    @POST("OrderProduct")
    Call<List<ProductModel>> OrderProduct(@Body PassViewModel model);

    @POST("PayFaktorByWallet")
    Call<PassViewModel> PayFaktorByWallet(@Body PassViewModel model);

    @POST("PopUpUpdate")
    Call<PassViewModel> PopUpUpdate(@Body PassViewModel model);

    @POST("ProductBasket")
    Call<List<ProductModel>> ProductBasket(@Body PassViewModel model);

    @POST("ProductBuyCustomer")
    Call<List<ProductModel>> ProductBuyCustomer(@Body PassViewModel model);

    @POST("ProductLastSeen")
    Call<List<ProductModel>> ProductLastSeen(@Body PassViewModel model);

    @POST("RefreshInfo")
    Call<PassViewModel> RefreshInfo(@Body PassViewModel model);

    /**
     * All the Report endpoints read ProductModel lists, so report rows share the product model's
     * fields.
     */
    @POST("ReportBasket")
    Call<List<ProductModel>> ReportBasket(@Body PassViewModel model);

    @POST("ReportBasketPayment")
    Call<List<ProductModel>> ReportBasketPayment(@Body PassViewModel model);

    @POST("ReportFaktorPay")
    Call<List<ProductModel>> ReportFaktorPay(@Body PassViewModel model);

    @POST("ReportOrder")
    Call<List<ProductModel>> ReportOrder(@Body PassViewModel model);

    @POST("ReportSepan")
    Call<List<ProductModel>> ReportSepan(@Body PassViewModel model);

    @POST("SearchCategory")
    Call<List<CategoryParent>> SearchCategory(@Body PassViewModel model);

    @POST("SendComment")
    Call<PassViewModel> SendComment(@Body PassViewModel model);

    @POST("SetFavority")
    Call<PassViewModel> SetFavority(@Body PassViewModel model);

    /**
     * SetToken and SetUserName send state through the same PassViewModel body; fields the caller
     * leaves unset keep Java defaults, 0 for numbers and null for strings.
     */
    @POST("SetToken")
    Call<PassViewModel> SetToken(@Body PassViewModel model);

    @POST("SetUserName")
    Call<PassViewModel> SetUserName(@Body PassViewModel model);

    /**
     * Slider through Slider4 are four separate paths with one row type, CategoryParent.
     */
    @POST("Slider")
    Call<List<CategoryParent>> Slider(@Body PassViewModel model);

    @POST("Slider2")
    Call<List<CategoryParent>> Slider2(@Body PassViewModel model);

    @POST("Slider3")
    Call<List<CategoryParent>> Slider3(@Body PassViewModel model);

    @POST("Slider4")
    Call<List<CategoryParent>> Slider4(@Body PassViewModel model);

    @POST("TahDig")
    Call<List<ProductModel>> TahDig(@Body PassViewModel model);

    @POST("TrustSipas")
    Call<PassViewModel> TrustSipas(@Body PassViewModel model);

    @POST("Verification")
    Call<PassViewModel> Verification(@Body PassViewModel model);

    /**
     * invite, popupnews and specialcustomer are lower-case paths, and Retrofit sends them as
     * written, case included.
     */
    @POST("invite")
    Call<PassViewModel> invite(@Body PassViewModel model);

    @POST("popupnews")
    Call<PassViewModel> popupnews(@Body PassViewModel model);

    @POST("specialcustomer")
    Call<List<ProductModel>> specialcustomer(@Body PassViewModel model);
}
