/*
 * Handles Retrofit results for the save-buy screen, and the mode fixed at construction picks the
 * behaviour. Mode 0 copies account values from a PassViewModel into AppUtils, or on status -4
 * wipes the stored session and opens SpaleshScreen. Mode 1 and every other mode handle an order
 * submission: depending on the returned status and id they open a profile, order or basket screen,
 * or an external VIEW intent for payment. In modes other than 0, failures show the
 * connection-error toast and cancel the loading dialog. Every exception is swallowed, so a null or
 * mistyped body quietly stops processing.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.BasketBuyActivity;
import com.valrinix.lannelin.Activities.OrderrActivity;
import com.valrinix.lannelin.Activities.Profile2Activity;
import com.valrinix.lannelin.Activities.SaveBuyActivity;
import com.valrinix.lannelin.Activities.SpaleshScreen;
import com.valrinix.lannelin.Model.PassViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import dialogs.LoadingDialog;
import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SaveBuyCallback implements Callback {
    /**
     * Only 0 and 1 are told apart; any other value, for example 2 or 7, takes the default branches
     * in both callbacks.
     */
    public final int mode;
    public final SaveBuyActivity activity;

    public SaveBuyCallback(SaveBuyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        // Mode 0 ignores failures without touching the UI. Mode 1 and the default branch do the
        // same thing.
        switch (mode) {
            case 0:
                return;

            case 1:
                try {
                    Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) activity.orderViews.loadingDialog).cancel();
                } catch (Exception ex) {
                }
                return;

            default:
                try {
                    Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    ((LoadingDialog) activity.orderViews.loadingDialog).cancel();
                } catch (Exception ex) {
                }
                return;
        }
    }

    private void logFailure(Call call, Throwable throwable) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (mode) {
            case 0:
                // In mode 0 an unsuccessful HTTP code is ignored, and no dialog is cancelled.
                if (!response.isSuccessful()) {
                    return;
                }

                boolean status;
                try {

                    // The status is read in its own try block. A null body or a body that is not a
                    // PassViewModel returns here, before any AppUtils value is written.
                    status = (((PassViewModel) response.body()).getStatus() == -1);
                } catch (Exception ex) {
                    return;
                }

                try {
                    if (status) {

                        // For status -1, five account fields are copied straight from the body
                        // into AppUtils. Any status other than -1 or -4 changes nothing.
                        AppUtils.setGiftCredits(activity.getApplicationContext(), (((PassViewModel) response.body()).getGiftCredits()));
                        AppUtils.setStatusGroup(activity.getApplicationContext(), (((PassViewModel) response.body()).getStatus_group()));
                        AppUtils.setWallet(activity.getApplicationContext(), (((PassViewModel) response.body()).getWallet()));
                        AppUtils.setWalletExpire(activity.getApplicationContext(), (((PassViewModel) response.body()).getGetWalletExpier()));
                        AppUtils.setSepan(activity.getApplicationContext(), (((PassViewModel) response.body()).getSepan()));

                    } else if (((PassViewModel) response.body()).getStatus() == -4) {
                        // For status -4, the status group is reset to 1 and the wallet, gift,
                        // expiry and login values are reset to 0. The session is then cleared and
                        // the token and user name are emptied before the splash screen opens.
                        AppUtils.setStatusGroup(activity.getApplicationContext(), 1);
                        AppUtils.setWalletExpire(activity.getApplicationContext(), 0);
                        AppUtils.setGiftCredits(activity.getApplicationContext(), 0);
                        AppUtils.setWallet(activity.getApplicationContext(), 0);
                        AppUtils.setLoginState(activity.getApplicationContext(), 0);

                        AppUtils.clearSession(activity.getApplicationContext());


                        AppUtils.setToken(activity.getApplicationContext(), "");
                        AppUtils.setUserName(activity.getApplicationContext(), "");

                        Intent intent = new Intent(activity, SpaleshScreen.class);
                        // CLEAR_TOP removes the activities above an existing SpaleshScreen
                        // instance in the task, if one exists.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        // The application context is not an activity, so this always throws and is caught below.
                        ((SaveBuyActivity) activity.getApplicationContext()).finish();

                    }
                } catch (Exception ex) {

                }
                break;

            case 1:
                if (response.isSuccessful()) {
                    try {

                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            // Account info is refreshed before any navigation, so it runs even if
                            // the id parsing below fails.
                            activity.refreshInfo();

                            try {

                                // When payMode is 0 the id is never parsed. Otherwise an id of
                                // "-1" goes to the profile, "42" opens the payment view, and "abc"
                                // or null throws NumberFormatException, which lands in the catch
                                // that opens OrderrActivity.
                                if (activity.payMode == 0 || Integer.parseInt(((PassViewModel) response.body()).getId_cat()) == -1) {
                                    Intent intent = new Intent(activity, Profile2Activity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    activity.startActivity(intent);
                                    activity.finish();
                                } else {
                                    try {
                                        // The token is URL-encoded as UTF-8 so that characters
                                        // like + or & stay inside its query value. The id is
                                        // inserted unencoded. This path does not finish the
                                        // activity.
                                        Uri uri = Uri.parse("https://api.shop.example/Api/mellat?order_id=" + ((PassViewModel) response.body()).getId_cat() + "&Token=" + URLEncoder.encode(AppUtils.getToken(activity.getApplicationContext()), "utf-8"));
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        activity.startActivity(intent);
                                    } catch (ActivityNotFoundException e) {
                                        // When no app handles the VIEW intent, the exception is
                                        // only logged and the user stays on this screen.
                                        e.printStackTrace();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception ex) {


                                // Reached when parsing the id fails or any other runtime exception
                                // occurs in the navigation branch.
                                Intent intent = new Intent(activity, OrderrActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                activity.startActivity(intent);
                                activity.finish();

                            }
                        } else if (((PassViewModel) response.body()).getStatus() == -3) {
                            // Status -3 shows a toast and leaves the user on this screen.
                            Toast.makeText(activity.getApplicationContext(), "سبد خرید خالی است", Toast.LENGTH_LONG).show();
                            ((LoadingDialog) activity.orderViews.loadingDialog).cancel();
                        } else if (((PassViewModel) response.body()).getStatus() == -4) {
                            Toast.makeText(activity.getApplicationContext(), "کالایی نا موجود در سبد خرید شما موجود است", Toast.LENGTH_LONG).show();
                            ((LoadingDialog) activity.orderViews.loadingDialog).cancel();
                            // Status -4 sends the user back to the basket screen and closes this
                            // one.
                            Intent intent = new Intent(activity, BasketBuyActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }

                    } catch (Exception ex) {

                    }
                }
                // The dialog is cancelled after every mode-1 response, including failed HTTP
                // codes. For statuses -3 and -4 this is a second cancel.
                try {
                    ((LoadingDialog) activity.orderViews.loadingDialog).cancel();
                } catch (Exception ex) {

                }
                break;

            default:

                if (response.isSuccessful()) {
                    try {

                        // Unlike mode 1, the default mode neither refreshes info nor checks
                        // payMode. Status -1 always opens the invoice payment view, using id_cat
                        // as the invoice id.
                        if (((PassViewModel) response.body()).getStatus() == -1) {

                            try {
                                try {
                                    Uri uri = Uri.parse("https://api.shop.example/Api/mellat/Faktor.php?Faktor_id=" + ((PassViewModel) response.body()).getId_cat() + "&Token=" + URLEncoder.encode(AppUtils.getToken(activity.getApplicationContext()), "utf-8"));
                                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    activity.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception ex) {
                                // Handles exceptions other than the two caught inside, such as a
                                // failure while reading the token or starting the intent.
                                Toast.makeText(activity.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                                ((LoadingDialog) activity.orderViews.loadingDialog).cancel();
                            }


                        } else if (((PassViewModel) response.body()).getStatus() == -3) {
                            Toast.makeText(activity.getApplicationContext(), "سبد خرید خالی است", Toast.LENGTH_LONG).show();
                            ((LoadingDialog) activity.orderViews.loadingDialog).cancel();
                        } else if (((PassViewModel) response.body()).getStatus() == -4) {
                            Toast.makeText(activity.getApplicationContext(), "کالایی نا موجود در سبد خرید شما موجود است", Toast.LENGTH_LONG).show();
                            ((LoadingDialog) activity.orderViews.loadingDialog).cancel();
                            Intent intent = new Intent(activity, BasketBuyActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } catch (Exception ex) {

                    }

                }
                // As in mode 1, the dialog is cancelled once more whatever the HTTP result was.
                try {
                    ((LoadingDialog) activity.orderViews.loadingDialog).cancel();
                } catch (Exception ex) {

                }
                break;
        }
    }
}
