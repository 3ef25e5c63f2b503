/*
 * Serves an invoice payment screen as a pull-to-refresh handler and as a Retrofit callback whose
 * mode decides how a response is read. Mode 1 expects a list of ProductModel items and fills the
 * list. Mode 2 expects a PassViewModel payment result. Any other mode expects a PassViewModel
 * account status and writes credits and wallet values through AppUtils. Modes 1 and 2 cancel
 * views.loader when they finish. Other modes leave the screen alone unless the status sends the
 * user to the splash screen. Pull-to-refresh calls reportPayment on the activity.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.FaktorPaymentActivity;
import com.valrinix.lannelin.Activities.SpaleshScreen;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.Model.ProductModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;

import app.ui.ViewUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import utils.AppUtils;

public final class PaymentCallback implements PtrHandler, Callback {
    /**
     * This is the screen the callback updates. In the default mode it is used only as a Context.
     */
    public final FaktorPaymentActivity activity;
    /**
     * Selects the response handling: 1, 2 or any other value.
     */
    public final int mode;

    public PaymentCallback(FaktorPaymentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void onError(Call call, Throwable th) {
        switch (this.mode) {
            default:
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout holder, View view, View viewInItem) {
        return ViewUtils.canPullDown(view);
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // Only modes 1 and 2 report a network failure. Any other mode returns silently and does
        // not cancel views.loader.
        switch (this.mode) {
            case 1:
                FaktorPaymentActivity fp = this.activity;
                try {
                    Toast.makeText(fp.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    fp.views.loader.cancel();
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 2:
                FaktorPaymentActivity fp2 = this.activity;
                try {
                    Toast.makeText(fp2.getApplicationContext(), "خطا در ارتباط با سرور ، لطفا اتصال خود با اینترنت را بررسی نمائید.", Toast.LENGTH_LONG).show();
                    fp2.views.loader.cancel();
                    return;
                } catch (Exception unused2) {
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // It is held as a Context because the default branch needs only getApplicationContext and
        // startActivity. Modes 1 and 2 cast it back to the activity.
        Context c = this.activity;
        switch (this.mode) {
            case 1:
                FaktorPaymentActivity fp = (FaktorPaymentActivity) c;
                if (response.isSuccessful()) {
                    try {
                        // An empty list shows MultiTypeAdapter2 in mode 0. Otherwise the items go
                        // to a MultiViewAdapter built with 14.
                        if (((List) response.body()).size() == 0) {
                            fp.views.recyclerView.setAdapter(new MultiTypeAdapter2(fp, 0));
                        } else {
                            fp.views.recyclerView.setAdapter(new MultiViewAdapter(fp, (List) response.body(), 14));
                            // The last item's getPrice1 picks the payment path. A value above 0
                            // sets pageNumber to 1, and anything else sets it to 0. Each path
                            // shows its own status text. For example, a last price of 0.0 gives
                            // pageNumber 0.
                            if (((ProductModel) ((List) response.body()).get(((List) response.body()).size() - 1)).getPrice1() > 0.0f) {
                                fp.pageNumber = 1;
                                fp.views.statusText.setText("پرداخت آنلاین فاکتور");
                            } else {
                                fp.pageNumber = 0;
                                fp.views.statusText.setText("پرداخت از اعتبارات");
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
                // The loader is cancelled after both success and HTTP error. A parse exception
                // above is swallowed first, so this line still runs.
                try {
                    fp.views.loader.cancel();
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 2:
                FaktorPaymentActivity fp2 = (FaktorPaymentActivity) c;
                if (response.isSuccessful()) {
                    try {
                        // Status -1 is handled as a paid invoice: the activity refreshes its info,
                        // the status text is set and disabled, and pageNumber becomes 3. Any other
                        // status shows an error toast and leaves pageNumber unchanged.
                        if (((PassViewModel) response.body()).getStatus() == -1) {
                            fp2.refreshInfo();
                            fp2.views.statusText.setText("پرداخت شد");
                            fp2.views.statusText.setEnabled(false);
                            fp2.pageNumber = 3;
                            Toast.makeText(fp2.getApplicationContext(), "فاکتور با موفقیت پرداخت شد", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(fp2.getApplicationContext(), "خطا در پرداخت", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception unused3) {
                    }
                }
                // This runs whether the payment succeeded, failed or the body could not be read,
                // so the loader always closes on a response.
                try {
                    fp2.views.loader.cancel();
                    return;
                } catch (Exception unused4) {
                    return;
                }
            default:
                if (response.isSuccessful()) {
                    try {
                        // Status -1 copies the gift credits, status group, wallet, wallet expiry
                        // and getSepan value from the body into stored settings. A status that is
                        // neither -1 nor -4 changes nothing.
                        int status = ((PassViewModel) response.body()).getStatus();
                        try {
                            if (status == -1) {
                                AppUtils.setGiftCredits(c.getApplicationContext(), ((PassViewModel) response.body()).getGiftCredits());
                                AppUtils.setStatusGroup(c.getApplicationContext(), ((PassViewModel) response.body()).getStatus_group());
                                AppUtils.setWallet(c.getApplicationContext(), ((PassViewModel) response.body()).getWallet());
                                AppUtils.setWalletExpire(c.getApplicationContext(), ((PassViewModel) response.body()).getGetWalletExpier());
                                AppUtils.setSepan(c.getApplicationContext(), ((PassViewModel) response.body()).getSepan());
                                return;
                            } else if (((PassViewModel) response.body()).getStatus() == -4) {
                                // status -4: reset the stored user data and go back to the splash screen
                                AppUtils.setStatusGroup(c.getApplicationContext(), 1);
                                // The status group goes back to 1, and the wallet expiry, gift
                                // credits and wallet drop to 0.
                                AppUtils.setWalletExpire(c.getApplicationContext(), 0.0f);
                                AppUtils.setGiftCredits(c.getApplicationContext(), 0.0f);
                                AppUtils.setWallet(c.getApplicationContext(), 0.0f);
                                // Login state 0 and a cleared session, name and phone remove the
                                // stored identity before the splash screen opens.
                                AppUtils.setLoginState(c.getApplicationContext(), 0);
                                AppUtils.clearSession(c.getApplicationContext());
                                AppUtils.setUserName(c.getApplicationContext(), "");
                                AppUtils.setUserPhone(c.getApplicationContext(), "");
                                Intent intent = new Intent(c, SpaleshScreen.class);
                                // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing
                                // splash screen in the task rather than stacking a new one.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                c.startActivity(intent);
                                if (c.getApplicationContext() == null) {
                                    throw null;
                                }
                                throw new ClassCastException();
                            } else {
                                return;
                            }
                        } catch (Exception unused5) {
                            return;
                        }
                    } catch (Exception unused6) {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        FaktorPaymentActivity fp = this.activity;
        try {
            // refreshComplete follows reportPayment directly. An exception from reportPayment
            // skips it.
            fp.reportPayment();
            fp.views.refreshLayout.refreshComplete();
        } catch (Exception unused) {
        }
    }
}
