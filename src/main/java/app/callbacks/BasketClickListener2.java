/*
 * Handles every click on the basket checkout screen, with one listener instance per control and
 * the mode given at construction choosing the branch. Checkbox modes copy the box's state into
 * static 0/1 flags on ActivityHelper. Mode 6 sends the typed coupon to the server and passes the
 * reply to BasketResponseCallback2 in mode 0. Any mode outside 0 to 6 checks the stored shipping,
 * payment and address ids before opening the payment report screen.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.valrinix.lannelin.Activities.AddressBuyBasketActivity;
import com.valrinix.lannelin.Activities.ModifyBasketBuyActivity;
import com.valrinix.lannelin.Activities.ReportBasketPaymentActivity;
import com.valrinix.lannelin.Interface.RegisterAndLoginInterface;
import com.valrinix.lannelin.Model.PassViewModel;
import dialogs.LoadingDialog;
import helpers.ActivityHelper;
import utils.AppUtils;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class BasketClickListener2 implements android.view.View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 wallet, 1 online pay, 2 insurance, 3 address screen, 4
     * courier, 5 discount toggle, 6 coupon check, and any other value the final submit.
     */
    public final int mode;
    /**
     * Supplies the views holder and the context for intents and toasts. The views are read when a
     * click happens, so they must be assigned before the first click.
     */
    public final ModifyBasketBuyActivity activity;

    public BasketClickListener2(ModifyBasketBuyActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode){
            case 0:{
                // Checking wallet also ticks the online-pay box and sets both flags to 1.
                // Unchecking sets both flags to 0 but does not touch the online-pay box, so that
                // box can stay checked while onlinePayEnabled is 0.
                if (((AppCompatCheckBox) activity.views.walletCheckBox).isChecked()) {
                    ((AppCompatCheckBox) activity.views.onlinePayCheckBox).setChecked(true);
                    ActivityHelper.walletEnabled = 1;
                    ActivityHelper.onlinePayEnabled = 1;
                } else {
                    ActivityHelper.walletEnabled = 0;
                    ActivityHelper.onlinePayEnabled = 0;

                }

                break;
            }
            case 1:{
                // By the time onClick runs, CompoundButton has already toggled the box, so
                // isChecked gives the new state.
                if (((AppCompatCheckBox) activity.views.onlinePayCheckBox).isChecked()) {
                    ActivityHelper.onlinePayEnabled = 1;
                } else {
                    ActivityHelper.onlinePayEnabled = 0;
                }
                break;
            }
            case 2:{
                if (((AppCompatCheckBox) activity.views.insuranceCheckBox).isChecked()) {
                    ActivityHelper.insuranceEnabled = 1;
                } else {
                    ActivityHelper.insuranceEnabled = 0;
                }
                break;
            }
            case 3:{
                // Starts the address screen with a plain intent that carries no extras and does
                // not wait for a result.
                Intent i = new Intent(activity, AddressBuyBasketActivity.class);
                activity.startActivity(i);
                break;
            }
            case 4:{
                if (((AppCompatCheckBox) activity.views.courierCheckBox).isChecked()) {
                    ActivityHelper.courierEnabled = 1;
                } else {
                    ActivityHelper.courierEnabled = 0;
                }

                break;
            }
            case 5:{
                // When checked, the coupon area is shown. When unchecked, it is hidden with GONE
                // so it takes no layout space, and the coupon state is reset.
                if (((AppCompatCheckBox) activity.views.discountCheckBox).isChecked()) {
                    ((LinearLayout) activity.views.discountLayout).setVisibility(View.VISIBLE);
                    ActivityHelper.discountEnabled = 1;
                } else {
                    ((LinearLayout) activity.views.discountLayout).setVisibility(View.GONE);
                    ActivityHelper.discountEnabled= 0;

                    // Clearing couponCode and the three result texts undoes an earlier coupon
                    // check: the status is blank, the wallet shows "0" and shipping shows "---".
                    // The catch is empty, so an exception from one view skips the remaining
                    // resets.
                    try {
                        ActivityHelper.couponCode = "";
                        ((EditText) activity.views.couponEditText).setText("");
                        activity.views.statusText.setText("");
                        activity.views.walletText.setText("0");
                        activity.views.shippingText.setText("---");
                    } catch (Exception e) {

                    }

                }

                break;
            }
            case 6:{
                // If the coupon field is empty, no request is sent and a toast asks for the
                // required fields.
                if (!((EditText) activity.views.couponEditText).getText().toString().equals("")) {

                    try {
                      // The status, wallet and shipping texts get in-progress values before the
                      // call, so a result from an earlier coupon is not left showing while the
                      // request runs.
                      activity.views.statusText.setText("درحال محاسبه...");
                        activity.views.walletText.setText("0");
                        activity.views.shippingText.setText("رایگان نیست");
                        // A new Retrofit client is built on each click. The Gson converter turns
                        // the PassViewModel request and reply into JSON and back.
                        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.shop.example/Api/")
                                .addConverterFactory(GsonConverterFactory.create()).build();

                        RegisterAndLoginInterface service = retrofit.create(RegisterAndLoginInterface.class);
                        PassViewModel passViewModel = new PassViewModel();
                        passViewModel.setPass("YOUR_API_PASS");
                        // The coupon text is sent in the id_cat field of the request model,
                        // together with the fixed pass and the user token from AppUtils.
                        passViewModel.setId_cat(((EditText) activity.views.couponEditText).getText().toString());
                        ((LoadingDialog) activity.views.progressDialog).show();
                        passViewModel.setToken(AppUtils.getToken(activity.getApplicationContext()));
                        Call call = service.CheckCoupon(passViewModel);
                        // enqueue runs asynchronously. Mode 0 tells the callback to read the body
                        // as a coupon-check PassViewModel.
                        call.enqueue(new BasketResponseCallback2(activity, 0));
                    } catch (Exception e) {
                    }

                } else {
                    Toast.makeText(activity.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                }

                break;
            }
            default:{
                try {
                    // The note is saved to ActivityHelper.description first, whether or not the
                    // check below passes.
                    ActivityHelper.description = ((EditText)activity.views.noteEditText).getText().toString();
                } catch (Exception e) {

                }
                // BasketResponseCallback2 sets shippingId to -1 whenever it applies an address.
                // After an address load, this check therefore fails until a shipping method with a
                // positive id is chosen again.
                try {
                    // Proceeds only when shippingOption > 0 and addressId is either > 0 or exactly
                    // -1. For example, addressId -1 passes, while 0 or -2 show the toast.
                    // paymentId must also be > 0.
                    if (ActivityHelper.shippingId > 0 && ActivityHelper.selectedPaymentId > 0 && (ActivityHelper.addressId > 0 || ActivityHelper.addressId == -1)) {


                        {
                            // Only the shipping and payment ids are sent as extras. The address
                            // and the other checkout values stay in the static ActivityHelper
                            // fields.
                            Intent i = new Intent(activity, ReportBasketPaymentActivity.class);
                            i.putExtra("IdShipping", ActivityHelper.shippingId);
                            i.putExtra("IdPayment", ActivityHelper.selectedPaymentId);
                            activity.startActivity(i);
                        }

                    } else {
                        Toast.makeText(activity.getApplicationContext(), "لطفا از انتخاب آدرس ، روش پرداخت و روش ارسال اطمینان حاصل فرمائید", Toast.LENGTH_LONG).show();
                    }
                }
                catch (Exception ex){
                    // An exception from the check or from starting the activity ends here and
                    // shows the generic required-fields toast.
                    Toast.makeText(activity.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                }
                break;
            }

        }

    }

}
