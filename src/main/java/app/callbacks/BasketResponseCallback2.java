/*
 * Receives the server replies for the basket screen, with the mode deciding how the body is read:
 * mode 0 as a coupon-check PassViewModel, mode 1 as a list of basket items, and any other mode as
 * a list of AddressViewModel. Each branch writes its result into the activity's views and into
 * static ActivityHelper fields, then tries to cancel the shared progressDialog that was opened
 * before the request. On failure, only a toast is shown, except in mode 0, where the coupon is
 * also marked inactive. The address branch calls activity.loadShipping, which chains the next
 * request.
 */
package app.callbacks;

import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.FaktorAdapter;
import app.adapter.MultiTypeAdapter2;
import com.valrinix.lannelin.Activities.ModifyBasketBuyActivity;
import com.valrinix.lannelin.Model.AddressViewModel;
import com.valrinix.lannelin.Model.PassViewModel;
import dialogs.LoadingDialog;
import helpers.ActivityHelper;
import utils.AppUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// mode 0: coupon check, 1: basket items, other: user addresses
public final class BasketResponseCallback2 implements Callback{

    /**
     * Fixed for each instance. BasketClickListener2 creates this callback with mode 0 for coupon
     * checks.
     */
    public final int mode;

    /**
     * Owns the views and loadShipping. Retrofit on Android delivers callbacks on the main thread,
     * so views are updated here directly.
     */
    public final ModifyBasketBuyActivity activity;

    public BasketResponseCallback2(ModifyBasketBuyActivity activity,int mode) {
        this.mode =  mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch(this.mode){
            // A network failure during a coupon check writes the same inactive message to
            // statusText and discountMessage, but leaves couponCode unchanged. If the toast
            // throws, the dialog cancel and the status update are skipped.
            case 0:{
                try {
                    Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) activity.views.progressDialog).cancel();
                    activity.views.statusText.setText("کد تخفیف فعال نیست");
                    ActivityHelper.discountMessage ="کد تخفیف فعال نیست";
                } catch (Exception e) {

                }
                break;
            }
            // Modes 1 and above only report the error and close the dialog. The list keeps
            // whatever adapter it already had.
            case 1:{
                try {
                    Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) activity.views.progressDialog).cancel();
                } catch (Exception e) {

                }
                break;
            }
            default:{
                try {
                    Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) activity.views.progressDialog).cancel();
                } catch (Exception e) {

                }
                break;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch(this.mode){
            case 0:{
                // A non-successful HTTP response skips all status handling and goes straight to
                // cancelling the dialog. The in-progress status text set by BasketClickListener2
                // then stays on screen.
                if (response.isSuccessful()) {
                    try {
                        // Any status other than -1 is a rejection. Each sub-branch clears
                        // couponCode and writes the same text to statusText and discountMessage:
                        // the reply's description for -4, -5 and -6, and a fixed message for the
                        // other statuses.
                        if (((PassViewModel) response.body()).getStatus() != -1) {
                            {
                                if (((PassViewModel) response.body()).getStatus() == -3) {
                                     activity.views.statusText.setText("این کد تخفیف اعتبار ندارد");
                                     ActivityHelper.discountMessage = "این کد تخفیف اعتبار ندارد";
                                     ActivityHelper.couponCode = "";
                                } else if (((PassViewModel) response.body()).getStatus() == -4) {
                                     activity.views.statusText.setText(((PassViewModel) response.body()).getDescriptin());
                                     ActivityHelper.couponCode = "";
                                     ActivityHelper.discountMessage = ((PassViewModel) response.body()).getDescriptin();
                                } else if (((PassViewModel) response.body()).getStatus() == -5) {
                                     activity.views.statusText.setText(((PassViewModel) response.body()).getDescriptin());
                                     ActivityHelper.discountMessage = ((PassViewModel) response.body()).getDescriptin();
                                     ActivityHelper.couponCode = "";

                                } else if (((PassViewModel) response.body()).getStatus() == -6) {
                                     activity.views.statusText.setText(((PassViewModel) response.body()).getDescriptin());
                                     ActivityHelper.couponCode = "";
                                     ActivityHelper.discountMessage = ((PassViewModel) response.body()).getDescriptin();
                                } else if (((PassViewModel) response.body()).getStatus() == -7) {
                                     activity.views.statusText.setText("این کد برای محصولات تخفیف دار فعال نیست");
                                     ActivityHelper.couponCode = "";
                                     ActivityHelper.discountMessage = "این کد برای محصولات تخفیف دار فعال نیست";
                                } else {
                                     activity.views.statusText.setText("کد تخفیف فعال نیست");
                                     ActivityHelper.couponCode = "";
                                     ActivityHelper.discountMessage = "کد تخفیف فعال نیست";
                                }
                            }
                        } else {
                            // status -1: the coupon is usable
                             activity.views.statusText.setText("قابل استفاده");
                            ActivityHelper.discountMessage = "قابل استفاده";
                            try {
                                 // The wallet value is converted to a String and then parsed with
                                 // Float.valueOf before formatPrice. For example, 12000 becomes
                                 // "12000" and then 12000.0f. If parsing or formatting throws, the
                                 // raw value is shown as text instead.
                                 activity.views.walletText.setText(AppUtils.formatPrice(Float.valueOf(String.valueOf(((PassViewModel) response.body()).getGetWalletExpier()))));
                            }catch (Exception e){
                                 activity.views.walletText.setText(String.valueOf(((PassViewModel) response.body()).getGetWalletExpier()));
                            }
                            try {
                                // couponCode is read from the field when the reply arrives, not
                                // when the request was sent. Text edited while the request was in
                                // flight is what gets stored.
                                ActivityHelper.couponCode = ((EditText)activity.views.couponEditText).getText().toString();
                            }
                            catch (Exception e){
                                ActivityHelper.couponCode = "";
                            }
                            try {

                                // Only an idShipping of 1 changes the shipping text. Any other
                                // value leaves the text that BasketClickListener2 set before the
                                // request.
                                if (((PassViewModel) response.body()).getIdShipping() == 1) {
                                     activity.views.shippingText.setText("رایگان ");
                                }

                            } catch (Exception e) {

                            }
                        }
                    } catch (Exception e) {
                         // A null body, or a body of another type, throws here and is handled as
                         // an inactive coupon.
                         activity.views.statusText.setText("کد تخفیف فعال نیست");
                        ActivityHelper.couponCode = "";
                        ActivityHelper.discountMessage = "کد تخفیف فعال نیست";
                    }
                }
                // Runs for both successful and unsuccessful HTTP responses. If cancel throws, the
                // coupon is also reset to inactive.
                try {
                     ((LoadingDialog) activity.views.progressDialog).cancel();
                } catch (Exception e) {
                     activity.views.statusText.setText("کد تخفیف فعال نیست");
                    ActivityHelper.discountMessage = "کد تخفیف فعال نیست";
                    ActivityHelper.couponCode = "";

                }
                break;
            }
            case 1:{
                if (response.isSuccessful()) {
                    try{
                        // A null body throws into the empty catch, which leaves the current
                        // adapter in place.
                        if (((List) response.body()).size() == 0) {
                            // empty list placeholder
                            MultiTypeAdapter2 adapter = new MultiTypeAdapter2(activity.getApplicationContext(), 0);
                            activity.views.basketRecyclerView.setAdapter(adapter);

                        } else {
                            List items = (List) response.body();
                            BasketViews views = activity.views;
                            RecyclerView productRecyclerView = views.productRecyclerView;
                            LoadingDialog progressDialog = (LoadingDialog) views.progressDialog;
                            FaktorAdapter adapter = new FaktorAdapter();
                            // FaktorAdapter is set up through public fields instead of a
                            // constructor. It gets the product list view and the dialog along with
                            // the items, while the adapter itself is attached to
                            // basketRecyclerView.
                            try {
                                adapter.items = items;
                                adapter.context = activity;
                                adapter.progressDialog = progressDialog;
                                adapter.recyclerView = productRecyclerView;
                            } catch (Exception e) {

                            }

                             activity.views.basketRecyclerView.setAdapter(adapter);
                        }
                    } catch (Exception e) {

                    }
                }
                try {
                     ((LoadingDialog) activity.views.progressDialog).cancel();
                } catch (Exception e) {

                }
                break;
            }
            default:{
                if (response.isSuccessful()) {
                    try{
                        // An empty list changes nothing: addressId and shippingId keep their
                        // values, and loadShipping is not called.
                        if (((List<AddressViewModel>) response.body()).size() != 0) {
                            // The scan stops at the first match. With addressId 0 (nothing chosen
                            // yet), index 0 is taken. With addressId 7, the entry whose id is 7 is
                            // taken. If no id matches, nothing is applied and loadShipping is not
                            // called.
                            for (int i = 0; i < ((List<AddressViewModel>) response.body()).size(); i++) {
                                // no address chosen yet: take the first one, else find the chosen one
                                if (ActivityHelper.addressId == 0) {
                                     ActivityHelper.addressId = ((List<AddressViewModel>) response.body()).get(i).getId();
                                     ActivityHelper.city = ((List<AddressViewModel>) response.body()).get(i).getCity();
                                     ActivityHelper.state = ((List<AddressViewModel>) response.body()).get(i).getState();
                                     ActivityHelper.stateCode = ((List<AddressViewModel>) response.body()).get(i).getStateCode();
                                     // Setting shippingId to -1 makes the submit check in
                                     // BasketClickListener2 fail until a shipping method with a
                                     // positive id is chosen again.
                                     ActivityHelper.shippingId = -1;
                                     ActivityHelper.postalCode = ((List<AddressViewModel>) response.body()).get(i).getCodPosti();
                                     ActivityHelper.address = ((List<AddressViewModel>) response.body()).get(i).getAddress();

                                     activity.views.cityText.setText(((List<AddressViewModel>) response.body()).get(i).getCity());
                                     activity.views.stateText.setText(((List<AddressViewModel>) response.body()).get(i).getState());
                                     activity.views.postalCodeText.setText(((List<AddressViewModel>) response.body()).get(i).getCodPosti());
                                     ((TextView) activity.views.addressText).setText(((List<AddressViewModel>) response.body()).get(i).getAddress());

                                     // loadShipping runs only after ActivityHelper holds the new
                                     // address, city, state and stateCode. The break that follows
                                     // ends the scan.
                                     activity.loadShipping();
                                    break;
                                } else if (ActivityHelper.addressId == ((List<AddressViewModel>) response.body()).get(i).getId()) {

                                     // This branch repeats the first one for an address that is
                                     // already selected. It refreshes the screen and the derived
                                     // static fields from the server copy, and it also resets
                                     // shippingId.
                                     ActivityHelper.addressId = ((List<AddressViewModel>) response.body()).get(i).getId();
                                     ActivityHelper.city = ((List<AddressViewModel>) response.body()).get(i).getCity();
                                     ActivityHelper.state = ((List<AddressViewModel>) response.body()).get(i).getState();
                                     ActivityHelper.stateCode = ((List<AddressViewModel>) response.body()).get(i).getStateCode();
                                     ActivityHelper.shippingId = -1;
                                     ActivityHelper.postalCode = ((List<AddressViewModel>) response.body()).get(i).getCodPosti();
                                     ActivityHelper.address = ((List<AddressViewModel>) response.body()).get(i).getAddress();


                                     activity.views.cityText.setText(((List<AddressViewModel>) response.body()).get(i).getCity());
                                     activity.views.stateText.setText(((List<AddressViewModel>) response.body()).get(i).getState());
                                     activity.views.postalCodeText.setText(((List<AddressViewModel>) response.body()).get(i).getCodPosti());
                                     ((TextView) activity.views.addressText).setText(((List<AddressViewModel>) response.body()).get(i).getAddress());

                                     activity.loadShipping();


                                    break;
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                // The dialog is cancelled even when the list is empty, the body could not be read,
                // or the HTTP status was unsuccessful.
                try {
                     ((LoadingDialog) activity.views.progressDialog).cancel();
                } catch (Exception e) {

                }
                break;
            }
        }
    }

}
