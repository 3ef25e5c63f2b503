/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance pairs an integer
 * action with a target object, and onClick casts the target to the type that action expects before
 * running its behaviour. The behaviours include cancelling a dialog on an outside tap, forwarding
 * navigation menu item taps, starting activities with extras, opening web or payment links,
 * building option dialogs whose rows get listeners holding this instance, and sharing an invite
 * text. Whoever creates an instance must pair the action with a matching target type, because a
 * mismatched target fails with ClassCastException. Most failures inside a behaviour are caught and
 * ignored, so a failed launch simply does nothing visible.
 */
package app.api.callbacks;

import android.content.Context;
import navigation.NavigationMenuHost;
import navigation.NavigationMenuState;

import app.callbacks.CustomerOrderDialogListener;
import app.callbacks.DialogActionListener;
import app.callbacks.DialogCancelListener;
import app.callbacks.DialogClickListener;
import app.callbacks.InvoiceClickListener;
import app.callbacks.LastSeenDialogClickListener;
import app.callbacks.OrderStatusClickListener;
import app.callbacks.SplashVersionCallback;

import app.adapter.InviteAdapter;
import app.adapter.MultiTypeAdapter2;

import bottomnavigation.BottomBarMenuView;

import navigationbar.BottomMenuHost;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;

import utils.AppUtils;

import helpers.ActivityHelper;

import app.compat.DialogParams;

import androidx.appcompat.view.menu.MenuItemImpl;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.internal.NavigationMenuItemView;
import com.isapanah.awesomespinner.AwesomeSpinner;
import com.valrinix.lannelin.Activities.AddressBuyBasketActivity;
import com.valrinix.lannelin.Activities.BasketBuyActivity;
import com.valrinix.lannelin.Activities.CommentProductActivity;
import com.valrinix.lannelin.Activities.CustomerBazaryabiActivity;
import com.valrinix.lannelin.Activities.DescriptionCustomerType2Activity;
import com.valrinix.lannelin.Activities.EditProfileActivity;
import com.valrinix.lannelin.Activities.EditProfileLoginActivity;
import com.valrinix.lannelin.Activities.FaktorActivity;
import com.valrinix.lannelin.Activities.FaktorPaymentActivity;
import com.valrinix.lannelin.Activities.GoToLoginActivity;
import com.valrinix.lannelin.Activities.InfoBuyBasketActivity;
import com.valrinix.lannelin.Activities.LastSeenProductActivity;
import com.valrinix.lannelin.Activities.LoginActivity;
import com.valrinix.lannelin.Activities.OrderrActivity;
import com.valrinix.lannelin.Activities.OrderrCustomerActivity;
import com.valrinix.lannelin.Activities.ProductOrderActivity;
import com.valrinix.lannelin.Activities.ReportBasketActivity;
import com.valrinix.lannelin.Activities.ReportBasketActivity2;
import com.valrinix.lannelin.Activities.ReportBasketPaymentActivity;
import com.valrinix.lannelin.Activities.ReportOrderActivity;
import com.valrinix.lannelin.Activities.SaveBuyActivity;
import com.valrinix.lannelin.Activities.SearchViewActivity;
import com.valrinix.lannelin.Activities.SendCommentActivity;
import com.valrinix.lannelin.Activities.SendTickettActivity;
import com.valrinix.lannelin.Activities.SingleSliderActivity;
import com.valrinix.lannelin.Activities.SingleTicketActivity;
import com.valrinix.lannelin.Activities.SpaleshScreen;
import com.valrinix.lannelin.Activities.UserWebSipasActivity;
import com.valrinix.lannelin.Activities.addcustomerBazaryabiActivity;
import com.valrinix.lannelin.Activities.ticketActivity;
import com.valrinix.lannelin.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * One instance serves one action for one target. Both fields are final, so each clickable view
 * needs its own instance.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Ids 0 to 28 have explicit cases, and every other value,
     * negative ones included, runs the share-invite default.
     */
    public final int action;
    /**
     * Cast to a different type in each branch. In actions 10 and 13 to 16 this listener, and so
     * this target, is handed to the dialog row listeners.
     */
    public final Object target;

    /**
     * No check ties the action to the target type. A wrong pairing only shows up as a cast failure
     * on the first click.
     */
    public DispatchingClickListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }

    /**
     * Action 23 uses the ticket screen's stored activity as the Intent context and passes its
     * ticketId as the "IdTicket" extra. Any failure while starting the screen is swallowed.
     */
    private final void openTicket(View view) {
        SingleTicketActivity singleTicketActivity = (SingleTicketActivity) this.target;
        try {
            Intent intent = new Intent(singleTicketActivity.activity, SendTickettActivity.class);
            intent.putExtra("IdTicket", singleTicketActivity.ticketId);
            singleTicketActivity.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Action 24 fires a VIEW intent for a fixed web address from the splash screen. If no app can
     * handle it, ActivityNotFoundException is caught and the tap does nothing.
     */
    private final void openSiteLink(View view) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://portal.developer.example"));
            ((SpaleshScreen) this.target).startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Action 25 works like action 24, but it starts the activity through the callback's screen
     * field rather than through the target itself.
     */
    private final void downloadApk(View view) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://shop.example/app.apk"));
            ((SplashVersionCallback) this.target).screen.startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Action 26 sets the message and icon through the handler's DialogParams before createDialog
     * builds the dialog. The positive button gets DialogActionListener id 5 holding this listener,
     * and the negative button gets DialogCancelListener id 7.
     */
    private final void showPhoneDialog(View view) {
        try {
            DialogHandler dialog = new DialogHandler((UserWebSipasActivity) this.target);
            ((DialogParams) dialog.target).message = "آیا مایل به ارسال هستید؟";
            ((DialogParams) dialog.target).iconId = R.mipmap.ic_launcher;
            dialog.setPositiveButton("بله", new DialogActionListener(5, this));
            dialog.setNegativeButton("تمایلی ندارم", new DialogCancelListener(7));
            dialog.createDialog().show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Action 28 resets the shared ActivityHelper.selectedIndex to -1 before opening the basket
     * info screen with address id 0. Unlike most branches it has no try, so failures propagate to
     * the caller.
     */
    private final void openInfoBuyBasket(View view) {
        ActivityHelper.selectedIndex = -1;
        MultiTypeAdapter2 multiTypeAdapter2 = (MultiTypeAdapter2) this.target;
        Intent intent = new Intent(multiTypeAdapter2.context, InfoBuyBasketActivity.class);
        intent.putExtra("IdAddress", 0);
        multiTypeAdapter2.context.startActivity(intent);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        Object obj = this.target;
        // The action id selects which click behaviour runs for the bound target.
        switch (this.action) {
            // Cancels only when the dialog is cancelable and currently showing. The outside-touch
            // setting is read once from the theme and cached. The Set flag makes later clicks skip
            // the lookup, and a theme without the attribute gives true.
            case 0:
                DialogWindowHost dialogWindowHost = (DialogWindowHost) obj;
                if (dialogWindowHost.cancelable && dialogWindowHost.isShowing()) {
                    if (!dialogWindowHost.canceledOnTouchOutsideSet) {
                        TypedArray obtainStyledAttributes = dialogWindowHost.getContext().obtainStyledAttributes(new int[]{16843611});
                        dialogWindowHost.canceledOnTouchOutside = obtainStyledAttributes.getBoolean(0, true);
                        // The TypedArray must be recycled after reading, or its pooled storage is
                        // not returned.
                        obtainStyledAttributes.recycle();
                        dialogWindowHost.canceledOnTouchOutsideSet = true;
                    }
                    if (dialogWindowHost.canceledOnTouchOutside) {
                        dialogWindowHost.cancel();
                        return;
                    }
                    return;
                }
                return;
            // Forwards the click by calling performClick on the spinner's field g.
            case 1:
                ((AwesomeSpinner) obj).g.performClick();
                return;
            case 2:
                // Sets updateSuspended to true before the item action and the check change, then
                // clears it afterwards. Both writes are skipped when menuState is null.
                NavigationMenuHost navigationMenuHost = (NavigationMenuHost) obj;
                boolean checked = true;
                MenuItemImpl itemData = ((NavigationMenuItemView) v).getItemData();
                NavigationMenuState navigationMenuState = navigationMenuHost.menuState;
                if (navigationMenuState != null) {
                    navigationMenuState.updateSuspended = true;
                }
                boolean handled = navigationMenuHost.menu.performItemAction(itemData, navigationMenuHost, 0);
                // checked stays true only for a non-null, checkable item whose action was handled.
                // For example, a handled non-checkable item gives false, so updateMenuView is not
                // called.
                if (itemData == null || !itemData.isCheckable() || !handled) {
                    checked = false;
                } else {
                    navigationMenuHost.menuState.setCheckedItem(itemData);
                }
                NavigationMenuState navigationMenuState2 = navigationMenuHost.menuState;
                if (navigationMenuState2 != null) {
                    navigationMenuState2.updateSuspended = false;
                }
                if (checked) {
                    navigationMenuHost.updateMenuView(false);
                }
                return;
            case 3:
                // The clicked view must be a BottomNavigationItemView. When the menu reports that
                // it did not handle the item, the item is marked checked directly.
                MenuItemImpl menuItem = ((BottomNavigationItemView) v).getItemData();
                BottomMenuHost bottomMenuHost = (BottomBarMenuView) obj;
                if (!bottomMenuHost.menu.performItemAction(menuItem, bottomMenuHost.presenter, 0)) {
                    menuItem.setChecked(true);
                    return;
                }
                return;
            // Action 4 is deliberately a no-op.
            case 4:
                return;
            case 5:
                // Opens basket info with a fixed address id of 0. The activity itself is the
                // context.
                AddressBuyBasketActivity addressBuyBasketActivity = (AddressBuyBasketActivity) obj;
                try {
                    Intent intent = new Intent(addressBuyBasketActivity, InfoBuyBasketActivity.class);
                    intent.putExtra("IdAddress", 0);
                    addressBuyBasketActivity.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 6:
                // The login state must be exactly 2, otherwise the user is sent to
                // GoToLoginActivity. Next, pendingIndex must be above 0, otherwise an empty-basket
                // toast is shown. Last, the stored name must have at least 4 characters. For
                // example, "abc" has length 3, so a toast shows and the profile edit screen opens.
                // Only a passing user reaches loadCheckBasket.
                BasketBuyActivity basketBuyActivity = (BasketBuyActivity) obj;
                try {
                    if (AppUtils.getLoginState(basketBuyActivity.getApplicationContext()) == 2) {
                        if (basketBuyActivity.pendingIndex > 0) {
                            // Both the preference file and the key are "Name". A missing value
                            // defaults to "", which fails the check, and the empty test is also
                            // covered by the length test.
                            if (basketBuyActivity.getApplicationContext().getSharedPreferences("Name", Context.MODE_PRIVATE).getString("Name", "").equals("") || basketBuyActivity.getApplicationContext().getSharedPreferences("Name", Context.MODE_PRIVATE).getString("Name", "").length() < 4) {
                                Toast.makeText(basketBuyActivity.getApplicationContext(), "اطلاعات خود را برای خرید کامل کنید", Toast.LENGTH_LONG).show();
                                basketBuyActivity.startActivity(new Intent(basketBuyActivity.getApplicationContext(), EditProfileLoginActivity.class));
                                return;
                            }
                            basketBuyActivity.loadCheckBasket();
                            return;
                        }
                        Toast.makeText(basketBuyActivity.getApplicationContext(), "سبد خرید خالی است", Toast.LENGTH_LONG).show();
                        return;
                    }
                    basketBuyActivity.startActivity(new Intent(basketBuyActivity.getApplicationContext(), GoToLoginActivity.class));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 7:
                // Passes the product id as "IdProduct" and uses the activity's self field as the
                // Intent context.
                CommentProductActivity commentProductActivity = (CommentProductActivity) obj;
                try {
                    Intent intent = new Intent(commentProductActivity.self, SendCommentActivity.class);
                    intent.putExtra("IdProduct", commentProductActivity.productId);
                    commentProductActivity.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 8:
                // Opens the add-customer screen with no extras.
                CustomerBazaryabiActivity customerBazaryabiActivity = (CustomerBazaryabiActivity) obj;
                try {
                    customerBazaryabiActivity.startActivity(new Intent(customerBazaryabiActivity, addcustomerBazaryabiActivity.class));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 9:
                // Opens a fixed information page in whatever app handles VIEW for that address.
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://shop.example/?route=information/information&information_id=14"));
                    ((DescriptionCustomerType2Activity) obj).startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 10:
                // Builds a two-row invoice dialog. Row option2 maps to index 0 and option1 to
                // index 1, so InvoiceClickListener sees that order. The transparent background
                // sits in its own try, so a null window does not stop the dialog from showing.
                try {
                    Dialog dialog = new Dialog((FaktorActivity) obj);
                    dialog.setContentView(R.layout.dialog_invoice);
                    try {
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } catch (Exception ignored) {
                    }
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option2)).setOnClickListener(new InvoiceClickListener(this, dialog, 0));
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option1)).setOnClickListener(new InvoiceClickListener(this, dialog, 1));
                    dialog.show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 11:
                // pageNumber picks the payment path. 0 pays by wallet, and 1, 2 and 3 each open a
                // different gateway endpoint with the order id and the token. Any other value, for
                // example 5, falls through to the same endpoint as 1.
                FaktorPaymentActivity faktorPaymentActivity = (FaktorPaymentActivity) obj;
                try {
                    if (faktorPaymentActivity.pageNumber == 0) {
                        faktorPaymentActivity.payByWallet();
                        return;
                    }
                    if (faktorPaymentActivity.pageNumber == 1) {
                        try {
                            // The token is URL-encoded with UTF-8 so reserved characters survive
                            // in the query string. URLEncoder declares
                            // UnsupportedEncodingException for this, which is why it is caught.
                            Uri uri = Uri.parse("https://api.shop.example/ShopApi/mellat?order_id=" + String.valueOf(faktorPaymentActivity.orderId) + "&Token=" + URLEncoder.encode(AppUtils.getToken(faktorPaymentActivity.getApplicationContext()), "utf-8"));
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            // FLAG_ACTIVITY_CLEAR_TOP is added to every gateway intent in this
                            // branch.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            faktorPaymentActivity.startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            return;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    if (faktorPaymentActivity.pageNumber == 2) {
                        try {
                            Uri uri = Uri.parse("https://api.shop.example/ShopApi/pay2?order_id=" + String.valueOf(faktorPaymentActivity.orderId) + "&Token=" + URLEncoder.encode(AppUtils.getToken(faktorPaymentActivity.getApplicationContext()), "utf-8"));
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            faktorPaymentActivity.startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            return;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    if (faktorPaymentActivity.pageNumber == 3) {
                        try {
                            Uri uri = Uri.parse("https://api.shop.example/ShopApi/pay3?order_id=" + String.valueOf(faktorPaymentActivity.orderId) + "&Token=" + URLEncoder.encode(AppUtils.getToken(faktorPaymentActivity.getApplicationContext()), "utf-8"));
                            Intent intent = new Intent("android.intent.action.VIEW", uri);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            faktorPaymentActivity.startActivity(intent);
                            return;
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                            return;
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    // Fallback for any pageNumber other than 0 to 3. It builds the same address as
                    // the pageNumber 1 branch.
                    try {
                        Uri uri = Uri.parse("https://api.shop.example/ShopApi/mellat?order_id=" + String.valueOf(faktorPaymentActivity.orderId) + "&Token=" + URLEncoder.encode(AppUtils.getToken(faktorPaymentActivity.getApplicationContext()), "utf-8"));
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        faktorPaymentActivity.startActivity(intent);
                        return;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        return;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        return;
                    }
                } catch (Exception ignored) {
                    return;
                }
            case 12:
                // A login state of 1 opens profile editing. Every other state opens the login
                // screen.
                GoToLoginActivity goToLoginActivity = (GoToLoginActivity) obj;
                try {
                    goToLoginActivity.startActivity(AppUtils.getLoginState(goToLoginActivity.getApplicationContext()) == 1 ? new Intent(goToLoginActivity.getApplicationContext(), EditProfileActivity.class) : new Intent(goToLoginActivity.getApplicationContext(), LoginActivity.class));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 13:
                // Only rows option1 and option3 get listeners, as indexes 0 and 1. Any other rows
                // in that layout get no listener from this branch.
                try {
                    Dialog dialog = new Dialog((LastSeenProductActivity) obj);
                    dialog.setContentView(R.layout.dialog_last_seen);
                    try {
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } catch (Exception ignored) {
                    }
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option1)).setOnClickListener(new LastSeenDialogClickListener(this, dialog, 0));
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option3)).setOnClickListener(new LastSeenDialogClickListener(this, dialog, 1));
                    dialog.show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 14:
                try {
                    // Four rows, option1 to option4, map in order to OrderStatusClickListener
                    // indexes 0 to 3.
                    Dialog dialog = new Dialog((OrderrActivity) obj);
                    dialog.setContentView(R.layout.dialog_order_status);
                    try {
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } catch (Exception ignored) {
                    }
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option1)).setOnClickListener(new OrderStatusClickListener(this, dialog, 0));
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option2)).setOnClickListener(new OrderStatusClickListener(this, dialog, 1));
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option3)).setOnClickListener(new OrderStatusClickListener(this, dialog, 2));
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option4)).setOnClickListener(new OrderStatusClickListener(this, dialog, 3));
                    dialog.show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 15:
                try {
                    // Uses the same layout and row mapping as action 14, but with
                    // CustomerOrderDialogListener for the customer-side order screen.
                    Dialog dialog = new Dialog((OrderrCustomerActivity) obj);
                    dialog.setContentView(R.layout.dialog_order_status);
                    try {
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } catch (Exception ignored) {
                    }
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option1)).setOnClickListener(new CustomerOrderDialogListener(this, dialog, 0));
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option2)).setOnClickListener(new CustomerOrderDialogListener(this, dialog, 1));
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option3)).setOnClickListener(new CustomerOrderDialogListener(this, dialog, 2));
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option4)).setOnClickListener(new CustomerOrderDialogListener(this, dialog, 3));
                    dialog.show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 16:
                try {
                    // Options dialog with rows 1 to 4 mapped to DialogClickListener indexes 0 to
                    // 3.
                    Dialog dialog = new Dialog((ProductOrderActivity) obj);
                    dialog.setContentView(R.layout.dialog_options);
                    try {
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    } catch (Exception ignored) {
                    }
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option1)).setOnClickListener(new DialogClickListener(this, dialog, 0));
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option2)).setOnClickListener(new DialogClickListener(this, dialog, 1));
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option3)).setOnClickListener(new DialogClickListener(this, dialog, 2));
                    ((LinearLayout) dialog.findViewById(R.id.dialog_option4)).setOnClickListener(new DialogClickListener(this, dialog, 3));
                    dialog.show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 17:
                ReportBasketActivity reportBasketActivity = (ReportBasketActivity) obj;
                try {
                    // Moves from the basket report to address selection, with no extras.
                    reportBasketActivity.startActivity(new Intent(reportBasketActivity.getApplicationContext(), AddressBuyBasketActivity.class));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 18:
                ReportBasketActivity2 reportBasketActivity2 = (ReportBasketActivity2) obj;
                try {
                    // Opens SaveBuyActivity with no extras.
                    reportBasketActivity2.startActivity(new Intent(reportBasketActivity2.getApplicationContext(), SaveBuyActivity.class));
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 19:
                try {
                    ((ReportBasketPaymentActivity) obj).submitOrder();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 20:
                ReportOrderActivity reportOrderActivity = (ReportOrderActivity) obj;
                try {
                    // Passes the order id as an int "IdOrder" through a Bundle. The receiving
                    // screen must read it with the same key and type.
                    Bundle bundle = new Bundle();
                    bundle.putInt("IdOrder", reportOrderActivity.orderId);
                    Intent intent = new Intent(reportOrderActivity.getApplicationContext(), ProductOrderActivity.class);
                    intent.putExtras(bundle);
                    reportOrderActivity.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 21:
                try {
                    ((InputMethodManager) ((SearchViewActivity) obj).getSystemService("input_method")).hideSoftInputFromWindow(((SearchViewActivity) obj).getCurrentFocus().getWindowToken(), 0);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 22:
                SingleSliderActivity singleSliderActivity = (SingleSliderActivity) obj;
                try {
                    // sliderName is used directly as the address to view. An empty name does
                    // nothing, and a null name throws, which is caught.
                    if (!singleSliderActivity.sliderName.equals("")) {
                        String url = singleSliderActivity.sliderName;
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        singleSliderActivity.startActivity(intent);
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
            // Actions 23 to 26 and 28 run in the helper methods above, each given the clicked
            // view.
            case 23:
                openTicket(v);
                return;
            case 24:
                openSiteLink(v);
                return;
            case 25:
                downloadApk(v);
                return;
            case 26:
                showPhoneDialog(v);
                return;
            case 27:
                ticketActivity ticketactivity = (ticketActivity) obj;
                try {
                    // Unlike action 23, this passes a fixed IdTicket of 0 instead of a stored id.
                    Intent intent = new Intent(ticketactivity.activity, SendTickettActivity.class);
                    intent.putExtra("IdTicket", 0);
                    ticketactivity.startActivity(intent);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 28:
                openInfoBuyBasket(v);
                return;
            default:
                // Shares fixed subject and body text through a system chooser, so the user picks
                // the sending app. The InviteAdapter's context starts the chooser.
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", "فروشگاه اینترنتی نمونه");
                    intent.putExtra("android.intent.extra.TEXT", "سلام !\ud83d\ude0a\ud83d\ude0a \nمن شمارا به فروشگاه اینترنتی نمونه دعوت کرده ام .\n  از لینک زیر اپلیکیشنو دانلود و نصب کن تا 10 هزار تومان اعتبار رایگان دریافت کنی 😉😉\n\n\n http://app.shop.example \n");
                    ((InviteAdapter) obj).context.startActivity(Intent.createChooser(intent, "choose one"));
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
