/*
 * Applies the result of a profile-status request to the account data stored on the device. On
 * status -1, the reply's gift credits, groups, wallet, wallet expiry, sepan and mobile are saved
 * through AppUtils and two private SharedPreferences files. On status -4, the same data is reset
 * and the session cleared, then SpaleshScreen is started. A failure or any other status leaves
 * stored data untouched.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import com.valrinix.lannelin.Activities.Profile2Activity;
import com.valrinix.lannelin.Activities.SpaleshScreen;
import com.valrinix.lannelin.Model.PassViewModel;

import listener.ResponseListener;
import utils.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileStatusCallback implements ResponseListener, Callback {

	public final Profile2Activity activity;

	public ProfileStatusCallback(Profile2Activity profile2Activity) {
		activity = profile2Activity;
	}

	@Override
	public void onFailure(Call call, Throwable th) {
	}

	@Override
	public void onResponse(Call call, Response response) {
		// The whole handler is inside one try, so a null body, a body that is not a PassViewModel
		// or a storage error ends it quietly. An exception partway through the -1 branch leaves
		// the earlier values written and the later ones not.
		try {
			if (response.isSuccessful()) {
				if (((PassViewModel) response.body()).getStatus() == -1) {
					AppUtils.setGiftCredits(activity.getApplicationContext(), ((PassViewModel) response.body()).getGiftCredits());
					AppUtils.setStatusGroup(activity.getApplicationContext(), ((PassViewModel) response.body()).getStatus_group());
					AppUtils.setWallet(activity.getApplicationContext(), ((PassViewModel) response.body()).getWallet());
					AppUtils.setWalletExpire(activity.getApplicationContext(), ((PassViewModel) response.body()).getGetWalletExpier());
					AppUtils.setSepan(activity.getApplicationContext(), ((PassViewModel) response.body()).getSepan());
					int status2 = ((PassViewModel) response.body()).getStatus2();
					activity.getApplicationContext().getSharedPreferences("status_group2", Context.MODE_PRIVATE).edit().putInt("status_group2", status2).apply();
					String mobile = ((PassViewModel) response.body()).getMobile();
					activity.getApplicationContext().getSharedPreferences("Mobile", Context.MODE_PRIVATE).edit().putString("Mobile", mobile).apply();
				} else if (((PassViewModel) response.body()).getStatus() == -4) {
					// The group becomes 1 while every amount becomes 0 and every stored string
					// empty. Login state 0 and clearSession are applied before the splash activity
					// is started.
					AppUtils.setStatusGroup(activity.getApplicationContext(), 1);
					AppUtils.setWalletExpire(activity.getApplicationContext(), 0.0F);
					AppUtils.setGiftCredits(activity.getApplicationContext(), 0.0F);
					AppUtils.setWallet(activity.getApplicationContext(), 0.0F);
					AppUtils.setLoginState(activity.getApplicationContext(), 0);
					AppUtils.clearSession(activity.getApplicationContext());
					AppUtils.setToken(activity.getApplicationContext(), "");
					AppUtils.setUserName(activity.getApplicationContext(), "");
					activity.getApplicationContext().getSharedPreferences("Mobile", Context.MODE_PRIVATE).edit().putString("Mobile", "").apply();
					activity.getApplicationContext().getSharedPreferences("status_group2", Context.MODE_PRIVATE).edit().putInt("status_group2", 0).apply();
					activity.startActivity(new Intent(activity, SpaleshScreen.class));
					// always throws; the catch below ends the handler
					if (activity.getApplicationContext() == null) {
						throw null;
					}
					throw new ClassCastException();
				}
			}
		} catch (Exception unused) {
		}
	}
}
