/*
 * Serves the basket payment report screen both as its pull-to-refresh handler and as the Retrofit
 * callback for four kinds of request, picked by the kind given at construction. The default kind
 * fills the recycler with the returned product list, kind 1 syncs or clears the stored account
 * values, kind 2 handles a payment reply and kind 3 opens a payment page in a browser. Error exits
 * cancel the activity's loader, send the user to Profile2Activity with IdPage 6 and finish this
 * screen, while a successful kind 2 reply uses IdPage 5. Successful payment paths also reset the
 * order fields kept in ActivityHelper.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.Profile2Activity;
import com.valrinix.lannelin.Activities.ReportBasketPaymentActivity;
import com.valrinix.lannelin.Activities.SpaleshScreen;
import com.valrinix.lannelin.Model.PassViewModel;
import com.valrinix.lannelin.Model.ProductModel;

import app.adapter.MultiTypeAdapter2;
import app.adapter.MultiViewAdapter;
import helpers.ActivityHelper;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import app.ui.ViewUtils;
import utils.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ReportBasketPaymentCallback implements PtrHandler, Callback {
	private static final String MSG_SERVER_ERROR = "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u062e\u0648\u062f \u0628\u0627 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0646\u0645\u0627\u0626\u06cc\u062f.";

	public final ReportBasketPaymentActivity activity;
	/**
	 * Chooses the branch in onFailure and onResponse: 1, 2, 3, or any other value for the report
	 * list.
	 */
	public final int kind;

	public ReportBasketPaymentCallback(ReportBasketPaymentActivity context, int kind) {
		this.kind = kind;
		activity = context;
	}

	@Override
	public boolean checkCanDoRefresh(PtrFrameLayout itemHolder, View view, View view2) {
		// Pull-down is allowed only when ViewUtils reports that the content view can be pulled;
		// the other two arguments are ignored.
		return ViewUtils.canPullDown(view);
	}

	@Override
	public void onRefreshBegin(PtrFrameLayout frame) {
		final ReportBasketPaymentActivity activity = this.activity;
		// If the reload throws, refreshComplete() is skipped and the refresh indicator stays
		// visible. The exception is swallowed either way.
		try {
			activity.loadBasketPaymentReport();
			activity.paymentViews.refreshLayout.refreshComplete();
		} catch (Exception err) {
		}
	}

	@Override
	public void onFailure(Call call, Throwable t) {
		final ReportBasketPaymentActivity activity = this.activity;
		// Kind 1 fails silently and keeps the stored account values; kinds 2 and 3 toast, cancel
		// the loader and leave for page 6; any other kind only toasts and cancels.
		switch (kind) {
			case 1:
				break;

			case 2:
				try {
					activity.paymentViews.loader.cancel();

					Toast.makeText(activity.getApplicationContext(), MSG_SERVER_ERROR, Toast.LENGTH_LONG).show();

					activity.paymentViews.loader.cancel();

					// IdPage is passed to Profile2Activity; this class uses 6 for every error exit
					// and 5 only after a successful kind 2 reply.
					Intent intent = new Intent(activity, Profile2Activity.class);
					intent.putExtra("IdPage", 6);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);

					activity.finish();
				} catch (Exception err8) {
				}

				break;

			case 3:
				try {
					Toast.makeText(activity.getApplicationContext(), MSG_SERVER_ERROR, Toast.LENGTH_LONG).show();

					activity.paymentViews.loader.cancel();

					Intent intent = new Intent(activity, Profile2Activity.class);
					intent.putExtra("IdPage", 6);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);

					activity.finish();
				} catch (Exception err13) {
				}

				break;

			default:
				try {
					Toast.makeText(activity.getApplicationContext(), MSG_SERVER_ERROR, Toast.LENGTH_LONG).show();

					activity.paymentViews.loader.cancel();
				} catch (Exception ignore) {
				}
		}
	}

	private void handleOnFailure(Call call, Throwable t) {

	}

	@Override
	public void onResponse(Call call, Response response) {
		final ReportBasketPaymentActivity activity = this.activity;
		switch (kind) {
			// Listed first, but as in any Java switch the default only runs for kinds other than
			// 1, 2 and 3; its break keeps it from falling into case 1.
			default:
				if (response.isSuccessful()) {
					try {
						// An empty list gets MultiTypeAdapter2 with 0 in place of items; a
						// non-empty one gets MultiViewAdapter built from the list with 14.
						if (((List<ProductModel>) response.body()).size() == 0) {

							MultiTypeAdapter2 EmptyAdapter2 = new MultiTypeAdapter2(activity.getApplicationContext(), 0);
							activity.paymentViews.recyclerView.setAdapter(EmptyAdapter2);
						} else {

							MultiViewAdapter multiViewAdapter = new MultiViewAdapter(activity, ((List<ProductModel>) response.body()), 14);
							activity.paymentViews.recyclerView.setAdapter(multiViewAdapter);
							// lastPrice keeps getPrice1() of the last item only; with three items
							// that is the one at index 2.
							ActivityHelper.lastPrice = ((List<ProductModel>) response.body()).get(((List<ProductModel>) response.body()).size() - 1).getPrice1();
						}
					} catch (Exception err17) {
					}
				}

				// The loader is cancelled after any reply, including an unsuccessful one or a body
				// that failed to parse.
				try {
					activity.paymentViews.loader.cancel();
				} catch (Exception err18) {
				}

				break;

			// Kind 1 only touches stored values and navigation: it neither cancels the loader nor
			// finishes this activity.
			case 1:
				if (response.isSuccessful()) {
					try {
						// Status -1 copies five values from the body into AppUtils: gift credits,
						// status group, wallet, wallet expiry and sepan.
						if (((PassViewModel) response.body()).getStatus() == -1) {

							AppUtils.setGiftCredits(activity.getApplicationContext(), ((PassViewModel) response.body()).getGiftCredits());
							AppUtils.setStatusGroup(activity.getApplicationContext(), ((PassViewModel) response.body()).getStatus_group());
							AppUtils.setWallet(activity.getApplicationContext(), ((PassViewModel) response.body()).getWallet());
							AppUtils.setWalletExpire(activity.getApplicationContext(), ((PassViewModel) response.body()).getGetWalletExpier());
							AppUtils.setSepan(activity.getApplicationContext(), ((PassViewModel) response.body()).getSepan());


						} else if (((PassViewModel) response.body()).getStatus() == -4) {

							// Status -4 resets the stored account locally: status group back to 1,
							// wallet values, gift credits and login state to 0, session cleared,
							// token and user name emptied, then the splash screen is started.
							AppUtils.setStatusGroup(activity.getApplicationContext(), 1);
							AppUtils.setWalletExpire(activity.getApplicationContext(), 0);
							AppUtils.setGiftCredits(activity.getApplicationContext(), 0);
							AppUtils.setWallet(activity.getApplicationContext(), 0);
							AppUtils.setLoginState(activity.getApplicationContext(), 0);
							AppUtils.clearSession(activity.getApplicationContext());
							AppUtils.setToken(activity.getApplicationContext(), "");
							AppUtils.setUserName(activity.getApplicationContext(), "");

							Intent intent = new Intent(activity, SpaleshScreen.class);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							activity.startActivity(intent);

							// always throws; the exception is swallowed below
							if (activity.getApplicationContext() == null) {
								throw new NullPointerException();
							}
							throw new ClassCastException();
						}
					} catch (Exception err24) {
					}
				}

				break;

			case 2:
				if (response.isSuccessful()) {
					try {
						// Status -1 first calls refreshInfo() on the activity, then resets the
						// cart badge, sets invoice back to 1 and sets gif, help, sepan and the
						// three text fields to zero or empty.
						if (((PassViewModel) response.body()).getStatus() == -1) {

							activity.refreshInfo();

							// If anything in the reset or navigation throws, the catch still
							// leaves the screen, but to page 6 instead of page 5.
							try {
								MainShopActivity.resetCartBadge(activity);
								ActivityHelper.invoice = 1;
								ActivityHelper.gif = 0;
								ActivityHelper.help = 0;
								ActivityHelper.sepan = 0;
								ActivityHelper.description = "";
								ActivityHelper.couponCode = "";
								ActivityHelper.address = "";

								Intent intent = new Intent(activity, Profile2Activity.class);
								intent.putExtra("IdPage", 5);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								activity.startActivity(intent);

								activity.finish();
							} catch (Exception err27) {
								Intent intent = new Intent(activity, Profile2Activity.class);
								intent.putExtra("IdPage", 6);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								activity.startActivity(intent);

								activity.finish();
							}

						} else if (((PassViewModel) response.body()).getStatus() == -3) {

							// Statuses -3 and -4 each show their own fixed long toast, cancel the
							// loader and leave for page 6.
							Toast.makeText(activity.getApplicationContext(), "سبد خرید خالی است", Toast.LENGTH_LONG).show();

							activity.paymentViews.loader.cancel();

							Intent intent = new Intent(activity, Profile2Activity.class);
							intent.putExtra("IdPage", 6);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							activity.startActivity(intent);

							activity.finish();
						} else if (((PassViewModel) response.body()).getStatus() == -4) {

							Toast.makeText(activity.getApplicationContext(), "کالایی نا موجود در سبد خرید شما موجود است", Toast.LENGTH_LONG).show();

							activity.paymentViews.loader.cancel();

							Intent intent = new Intent(activity, Profile2Activity.class);
							intent.putExtra("IdPage", 6);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							activity.startActivity(intent);

							activity.finish();
						}
					} catch (Exception err32) {
						// Reached when the body is null or not a PassViewModel, or when
						// refreshInfo() throws; the user is sent to page 6.
						Intent intent = new Intent(activity, Profile2Activity.class);
						intent.putExtra("IdPage", 6);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(intent);

						activity.finish();
					}
				}

				// Runs after every kind 2 reply, so the loader is cancelled even after finish()
				// was called above; only if cancelling throws does it navigate to page 6 again.
				try {
					activity.paymentViews.loader.cancel();
				} catch (Exception err33) {
					Intent intent = new Intent(activity, Profile2Activity.class);
					intent.putExtra("IdPage", 6);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);

					activity.finish();
				}

				break;

			case 3:
				if (response.isSuccessful()) {
					try {
						if (((PassViewModel) response.body()).getStatus() == -1) {

							// A successful kind 3 reply neither finishes this activity nor opens
							// Profile2Activity.
							try {
								try {
									// The address carries getId_cat() as Faktor_id and the stored
									// token URL-encoded as UTF-8, so characters such as '+' or '&'
									// in the token stay inside the query value.
									Uri MellatUri = Uri.parse("https://api.store.example/ApiStore/mellat/Faktor.php?" + "Faktor_id=" + ((PassViewModel) response.body()).getId_cat() + "&Token=" + URLEncoder.encode(AppUtils.getToken(activity.getApplicationContext()), "utf-8"));
									Intent launchBrowser = new Intent(Intent.ACTION_VIEW, MellatUri);
									launchBrowser.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									activity.startActivity(launchBrowser);
									// The cart and order fields are reset only after startActivity
									// returns, so if no app can open the address the
									// ActivityNotFoundException is printed and the cart stays as
									// it was.
									MainShopActivity.resetCartBadge(activity);
									ActivityHelper.invoice = 1;
									ActivityHelper.gif = 0;
									ActivityHelper.couponCode = "";
									ActivityHelper.help = 0;
									ActivityHelper.sepan = 0;
									ActivityHelper.description = "";
									ActivityHelper.address = "";
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								} catch (UnsupportedEncodingException e) {
									// Every Java platform supports UTF-8, so this branch is not
									// expected to run.
									e.printStackTrace();
								}
							} catch (Exception err39) {
								// Any other exception from building or launching the address shows
								// the server error, cancels the loader and goes to page 6; if that
								// throws too, the nested catch repeats only the navigation.
								try {
									Toast.makeText(activity.getApplicationContext(), MSG_SERVER_ERROR, Toast.LENGTH_LONG).show();

									activity.paymentViews.loader.cancel();

									Intent intent = new Intent(activity, Profile2Activity.class);
									intent.putExtra("IdPage", 6);
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									activity.startActivity(intent);

									activity.finish();
								} catch (Exception err40) {
									Intent intent = new Intent(activity, Profile2Activity.class);
									intent.putExtra("IdPage", 6);
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									activity.startActivity(intent);

									activity.finish();
								}
							}

						} else if (((PassViewModel) response.body()).getStatus() == -3) {

							Toast.makeText(activity.getApplicationContext(), "سبد خرید خالی است", Toast.LENGTH_LONG).show();

							activity.paymentViews.loader.cancel();

							Intent intent = new Intent(activity, Profile2Activity.class);
							intent.putExtra("IdPage", 6);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							activity.startActivity(intent);

							activity.finish();
						} else if (((PassViewModel) response.body()).getStatus() == -4) {

							Toast.makeText(activity.getApplicationContext(), "کالایی نا موجود در سبد خرید شما موجود است", Toast.LENGTH_LONG).show();

							activity.paymentViews.loader.cancel();

							Intent intent = new Intent(activity, Profile2Activity.class);
							intent.putExtra("IdPage", 6);
							intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							activity.startActivity(intent);

							activity.finish();
						}
					} catch (Exception err41) {
						// Same fallback as kind 2: a null or non-PassViewModel body sends the user
						// to page 6.
						Intent intent = new Intent(activity, Profile2Activity.class);
						intent.putExtra("IdPage", 6);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(intent);

						activity.finish();
					}
				}

				// Runs after every kind 3 reply; if cancelling throws, the user is sent to page 6.
				try {
					activity.paymentViews.loader.cancel();
				} catch (Exception err42) {
					Intent intent = new Intent(activity, Profile2Activity.class);
					intent.putExtra("IdPage", 6);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(intent);

					activity.finish();
				}
		}
	}
}
