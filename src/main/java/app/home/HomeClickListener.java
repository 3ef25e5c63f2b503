/*
 * Turns taps on the home screen's buttons into navigation, starting each destination through the
 * owning fragment. Each instance holds a kind fixed at construction, and onClick picks one
 * destination from it. Most kinds open an app screen by explicit Intent, some with an IdCategory
 * extra. Kind 0 opens a web page, kind 14 offers an email chooser, and kind 11 first checks the
 * stored login state. Every startActivity call sits in a try block whose exceptions are ignored,
 * so a tap that cannot be handled does nothing.
 */
package app.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.valrinix.lannelin.Activities.BlogActivity;
import com.valrinix.lannelin.Activities.ChildCategoryActivity;
import com.valrinix.lannelin.Activities.DescriptionCustomerType2Activity;
import com.valrinix.lannelin.Activities.GoToLoginActivity;
import com.valrinix.lannelin.Activities.InviteFriendsActivity;
import com.valrinix.lannelin.Activities.QickproductActivity;
import com.valrinix.lannelin.Activities.SingleShopActivity;

import utils.AppUtils;

/**
 * One listener class serves many buttons, and a button is identified only by the kind passed in.
 * Passing the wrong number sends the user to another screen without any error.
 */
public final class HomeClickListener implements View.OnClickListener {

    // kind: 0=Website, 1-8=Quick products, 9=Shop (id 236), 10=Customer description,
    //       11=Invite, 12=ChildCategory (id 60), 13=Blog, 14=Email, other=Shop (id 247)
    public final int kind;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any kind not listed, negative numbers included, takes the default branch and opens the
        // shop with id 247.
        switch (kind) {
            case 0: // Website button
                try {
                    // An implicit ACTION_VIEW Intent is resolved by whatever app handles web
                    // links. If none is installed, startActivity throws ActivityNotFoundException,
                    // which the catch ignores.
                    Uri uri = Uri.parse("https://developer.example");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                }
                break;

            // Kinds 1 to 8 behave identically: each opens QickproductActivity with no extras, so
            // the receiving screen cannot tell which of the eight buttons was tapped.
            case 1:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception e) {
                }
                break;

            case 2:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception e) {
                }
                break;

            case 3:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception e) {
                }
                break;

            case 4:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception e) {
                }
                break;

            case 5:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception e) {
                }
                break;

            case 6:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception e) {
                }
                break;

            case 7:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception e) {
                }
                break;

            case 8:
                try {
                    fragment.startActivity(new Intent(fragment.getActivity(), QickproductActivity.class));
                } catch (Exception e) {
                }
                break;

            case 9: // shop (id 236)
                try {
                    Bundle bundle = new Bundle();
                    // The id travels under the key IdCategory, the same key used by kind 12 and
                    // the default branch. Here its value is 236.
                    bundle.putInt("IdCategory", 236);
                    Intent intent = new Intent(fragment.getActivity(), SingleShopActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP matters only when the target already runs in this
                    // task: the activities above it are closed instead of a second copy being
                    // stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                }
                break;

            case 10: // customer description button
                try {
                    Intent intent = new Intent(fragment.getActivity(), DescriptionCustomerType2Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                }
                break;

            case 11: // Invite Friends
                // getLoginState is read before the try, so an exception from it is not caught
                // here. Only a value of exactly 2 opens the invite screen; any other value opens
                // the login screen.
                int loginState = AppUtils.getLoginState(fragment.getActivity());
                try {
                    if (loginState == 2) {
                        fragment.startActivity(new Intent(fragment.getActivity(), InviteFriendsActivity.class));
                    } else {
                        fragment.startActivity(new Intent(fragment.getActivity(), GoToLoginActivity.class));
                    }
                } catch (Exception e) {
                }
                break;

            case 12: // Child category (id 60)
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdCategory", 60);
                    Intent intent = new Intent(fragment.getActivity(), ChildCategoryActivity.class);
                    // Unlike kind 9 and the default branch, no CLEAR_TOP flag is added here.
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                }
                break;

            case 13: // Blog button
                try {
                    Intent intent = new Intent(fragment.getActivity(), BlogActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                }
                break;

            case 14: // email send via intent
                try {
                    // Sends one recipient address in EXTRA_EMAIL, plus a fixed subject and body.
                    // The chooser built by createChooser is what startActivity opens, so the user
                    // picks the sending app on every tap.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/octet-stream");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@shop.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "پیشنهاد به فروشگاه نمونه");
                    intent.putExtra(Intent.EXTRA_TEXT, "پیام");
                    fragment.startActivity(Intent.createChooser(intent, "ارسال ایمیل پیشنهاد به فروشگاه نمونه.."));
                } catch (Exception e) {
                }
                break;

            default: // shop (id 247)
                try {
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdCategory", 247);
                    Intent intent = new Intent(fragment.getActivity(), SingleShopActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtras(bundle);
                    fragment.startActivity(intent);
                } catch (Exception e) {
                }
                break;
        }
    }
}
