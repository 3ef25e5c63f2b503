/*
 * Click listener for OffActivity in which type picks the action: type 0 submits the entered code,
 * and any other value opens CouponActivity. Exceptions from either action are swallowed.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.valrinix.lannelin.Activities.CouponActivity;
import com.valrinix.lannelin.Activities.OffActivity;

public final class OffButtonClickListener implements View.OnClickListener {
    public final int type;
    public final OffActivity activity;

    public OffButtonClickListener(OffActivity sShutdownActivity, int i) {
        this.type = i;
        this.activity = sShutdownActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                OffActivity sShutdownActivity = this.activity;
                try {
                    // Only an exactly empty phoneEdit text blocks checkOffCode and shows the
                    // required-fields toast; input of only spaces still passes.
                    if (!sShutdownActivity.views.phoneEdit.getText().toString().equals("")) {
                        sShutdownActivity.checkOffCode();
                    } else {
                        Toast.makeText(sShutdownActivity.getApplicationContext(), "لطفا آیتم های اجباری را پرکنید", Toast.LENGTH_LONG).show();
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            default:
                OffActivity sShutdownActivity2 = this.activity;
                try {
                    // CouponActivity is started without finishing OffActivity, so OffActivity
                    // stays on the back stack.
                    sShutdownActivity2.startActivity(new Intent(sShutdownActivity2.getApplicationContext(), CouponActivity.class));
                    return;
                } catch (Exception unused2) {
                    return;
                }

        }
    }
}
