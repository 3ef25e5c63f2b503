/*
 * Drives the account screens under Robolectric against the server reached through Shop, with each
 * test signing up its own fresh number. Tests build activities with open(), act through
 * findViewById and performClick, and use Shop.waitFor for replies that arrive asynchronously.
 * Results are checked three ways: texts read from laid-out lists through rows(), the intent a
 * screen started, and the server's own state fetched through Shop.api() with the user's token. A
 * refusal is shown by a short wait, followed by checks that nothing was started and nothing
 * reached the server.
 */
package com.valrinix.lannelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valrinix.lannelin.Activities.CouponActivity;
import com.valrinix.lannelin.Activities.CreditExpierActivity;
import com.valrinix.lannelin.Activities.CreditGifActivity;
import com.valrinix.lannelin.Activities.CustomerBazaryabiActivity;
import com.valrinix.lannelin.Activities.DescriptionCustomerType2Activity;
import com.valrinix.lannelin.Activities.EditProfileActivity;
import com.valrinix.lannelin.Activities.EditProfileLoginActivity;
import com.valrinix.lannelin.Activities.EtebarHedieActivity;
import com.valrinix.lannelin.Activities.HowInviteActivity;
import com.valrinix.lannelin.Activities.InviteFriendsActivity;
import com.valrinix.lannelin.Activities.ListInviteActivity;
import com.valrinix.lannelin.Activities.MessageActivity;
import com.valrinix.lannelin.Activities.OffActivity;
import com.valrinix.lannelin.Activities.Profile2Activity;
import com.valrinix.lannelin.Activities.SendTickettActivity;
import com.valrinix.lannelin.Activities.SingleTicketActivity;
import com.valrinix.lannelin.Activities.addcustomerBazaryabiActivity;
import com.valrinix.lannelin.Activities.ticketActivity;
import com.valrinix.lannelin.Model.PassViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import utils.AppUtils;

/** The account screens: profile, messages, tickets, invitations, credits and customers. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Starts at 100 and rises with every number made, so two numbers taken in the same microsecond
     * still differ.
     */
    private static int next = 100;

    private static String newMobile() {
        // The remainder keeps at most seven digits and %07d pads it; a remainder of 42, for
        // example, becomes 0000042. Every result is therefore the four-character prefix plus seven
        // digits.
        return "0915" + String.format("%07d", (System.nanoTime() / 1000 + next++) % 10_000_000);
    }

    private static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are built and its first requests sent when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the list shows rows (or the empty view) and returns its texts. */
    private static List<String> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        // The adapter is set only once the reply has been handled, so its presence means the
        // screen has its data, whether rows or the empty row.
        assertTrue("the list got the server's reply", Shop.waitFor(() -> list.getAdapter() != null));
        // A list that was never laid out has no child rows, so it is measured and laid out at a
        // fixed 1080 by 4000 before its texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return Shop.texts(list);
    }

    /**
     * Sets the field's text directly, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The name as AppUtils keeps it. */
    private static String savedName() {
        // Reads the same file and key that AppUtils.setUserName writes, with an empty default.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Name", Context.MODE_PRIVATE).getString("Name", "");
    }

    /** Signs a user up at the server only, leaving the app's own sign-in as it is. */
    private static void join(String mobile) throws Exception {
        PassViewModel login = new PassViewModel();
        login.setMobile(mobile);
        // Login must come first, because it makes the server issue the code read back on the next
        // line.
        Shop.api().Login(login).execute();
        PassViewModel verify = new PassViewModel();
        // The code is parsed because setCod takes an int.
        verify.setCod(Integer.parseInt(Shop.server().lastCode(mobile)));
        Shop.api().Verification(verify).execute();
    }

    /**
     * Reads a TextView's current text as a plain String.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ---- profile

    @Test
    public void editProfileSavesAndTheFormShowsItAgain() throws Exception {
        Shop.signIn(newMobile());
        EditProfileActivity edit = open(EditProfileActivity.class);
        // Waits for the loading dialog to close, so the form's own load is over before any field
        // is typed.
        assertTrue(Shop.waitFor(() -> !((android.app.Dialog) edit.views.loadingDialog).isShowing()));
        type(edit, R.id.editText_edtPro_name, "Sara");
        type(edit, R.id.editText_edtPro_legn, "Karimi");
        type(edit, R.id.editText_edtPro_email, "sara@example.com");
        type(edit, R.id.editText_edtPro2_day, "5");
        type(edit, R.id.editText_edtPro2_month, "12");
        type(edit, R.id.editText_edtPro2_year, "1990");
        edit.findViewById(R.id.txt_edtPro_save).performClick();
        // The save counts as done once the screen has started another activity.
        assertTrue(Shop.waitFor(() -> Shop.peek(edit) != null));
        assertEquals(Profile2Activity.class.getName(), Shop.started(edit).getComponent().getClassName());
        assertTrue(edit.isFinishing());
        // The stored name is the first and last names joined by an underscore.
        assertEquals("Sara_Karimi", savedName());

        // A second, fresh screen shows that the values come back from the server and not from the
        // first form.
        EditProfileActivity again = open(EditProfileActivity.class);
        // Only the name field is waited on; the remaining fields are checked right after it,
        // without further waiting.
        assertTrue(Shop.waitFor(() -> text(again, R.id.editText_edtPro_name).equals("Sara")));
        assertEquals("Karimi", text(again, R.id.editText_edtPro_legn));
        assertEquals("sara@example.com", text(again, R.id.editText_edtPro_email));
        assertEquals("5", text(again, R.id.editText_edtPro2_day));
        assertEquals("12", text(again, R.id.editText_edtPro2_month));
        assertEquals("1990", text(again, R.id.editText_edtPro2_year));
    }

    @Test
    public void editProfileLoginSavesTheNameAndTheFormShowsItAgain() throws Exception {
        Shop.signIn(newMobile());
        EditProfileLoginActivity edit = open(EditProfileLoginActivity.class);
        // This screen keeps its loading dialog in formViews instead of views; the wait serves the
        // same purpose.
        assertTrue(Shop.waitFor(() -> !((android.app.Dialog) edit.formViews.loadingDialog).isShowing()));
        type(edit, R.id.editText_edtPro_name, "Reza");
        type(edit, R.id.editText_edtPro_legn, "Ahmadi");
        type(edit, R.id.editText_edtPro_email, "reza@example.com");
        type(edit, R.id.editText_edtPro2_day, "7");
        type(edit, R.id.editText_edtPro2_month, "3");
        type(edit, R.id.editText_edtPro2_year, "1370");
        edit.findViewById(R.id.txt_edtPro_save).performClick();
        assertTrue(Shop.waitFor(() -> Shop.peek(edit) != null));
        assertEquals(Profile2Activity.class.getName(), Shop.started(edit).getComponent().getClassName());
        // Same joining rule as the other form: first name, underscore, last name.
        assertEquals("Reza_Ahmadi", savedName());

        EditProfileLoginActivity again = open(EditProfileLoginActivity.class);
        assertTrue(Shop.waitFor(() -> text(again, R.id.editText_edtPro_name).equals("Reza")));
        assertEquals("Ahmadi", text(again, R.id.editText_edtPro_legn));
        assertEquals("7", text(again, R.id.editText_edtPro2_day));
        assertEquals("3", text(again, R.id.editText_edtPro2_month));
        assertEquals("1370", text(again, R.id.editText_edtPro2_year));
    }

    @Test
    public void editProfileRefusesEmptyRequiredFields() throws Exception {
        String token = Shop.signIn(newMobile());
        EditProfileActivity edit = open(EditProfileActivity.class);
        assertTrue(Shop.waitFor(() -> !((android.app.Dialog) edit.views.loadingDialog).isShowing()));
        // An empty first name fails the check even with a last name given. The toast is read right
        // after the click, so the refusal happens before any request.
        type(edit, R.id.editText_edtPro_name, "");
        type(edit, R.id.editText_edtPro_legn, "Karimi");
        edit.findViewById(R.id.txt_edtPro_save).performClick();
        assertEquals("لطفا آیتم های اجباری را پرکنید", ShadowToast.getTextOfLatestToast());

        EditProfileLoginActivity login = open(EditProfileLoginActivity.class);
        assertTrue(Shop.waitFor(() -> !((android.app.Dialog) login.formViews.loadingDialog).isShowing()));
        type(login, R.id.editText_edtPro_name, "Reza");
        // On this form the empty required field is the last name instead.
        type(login, R.id.editText_edtPro_legn, "");
        type(login, R.id.editText_edtPro2_day, "7");
        type(login, R.id.editText_edtPro2_month, "3");
        type(login, R.id.editText_edtPro2_year, "1370");
        login.findViewById(R.id.txt_edtPro_save).performClick();
        assertEquals("لطفا آیتم های اجباری را پرکنید", ShadowToast.getTextOfLatestToast());
        // The condition never holds, so this only spends the 300 timeout, giving any stray request
        // time to arrive before the checks below.
        Shop.waitFor(() -> false, 300);
        assertNull(Shop.peek(edit));
        assertNull(Shop.peek(login));
        // The server still holds an empty name, so neither form sent anything.
        assertEquals("", Shop.api().GetEditUser(Shop.pass(token)).execute().body().getName());
    }

    // ---- messages

    @Test
    public void messagesShowTheServersMessages() throws Exception {
        Shop.signIn(newMobile());
        MessageActivity messages = open(MessageActivity.class);
        // A fresh user's list holds the server's welcome message, both its title and its body.
        List<String> texts = rows(messages, R.id.recyclerView);
        assertTrue(texts.toString(), texts.contains("Welcome"));
        assertTrue(texts.toString(), texts.contains("Thanks for joining the shop."));
    }

    // ---- tickets

    @Test
    public void aTicketSentShowsInTheListAndCanBeDeleted() throws Exception {
        String token = Shop.signIn(newMobile());
        ticketActivity tickets = open(ticketActivity.class);
        // Loads the list before the add button is pressed.
        rows(tickets, R.id.ticket_rv);
        tickets.findViewById(R.id.ticket_fab).performClick();
        Intent send = Shop.started(tickets);
        assertEquals(SendTickettActivity.class.getName(), send.getComponent().getClassName());
        // The form is opened for a new ticket with IdTicket 0; the default of -1 would mean the
        // extra is absent.
        assertEquals(0, send.getIntExtra("IdTicket", -1));

        SendTickettActivity form = open(SendTickettActivity.class, send);
        type(form, R.id.send_ticket_name_edit_text, "Late order");
        type(form, R.id.address_edit_text, "My order has not come yet.");
        form.findViewById(R.id.button_submit).performClick();
        // The form finishes only after the server accepts the ticket.
        assertTrue(Shop.waitFor(form::isFinishing));

        ticketActivity again = open(ticketActivity.class);
        List<String> texts = rows(again, R.id.ticket_rv);
        assertTrue(texts.toString(), texts.contains("Late order"));
        assertTrue(texts.toString(), texts.contains("My order has not come yet."));

        RecyclerView list = again.findViewById(R.id.ticket_rv);
        // The new user has one ticket, so the first row is the one just sent.
        View row = list.getChildAt(0);
        View delete = null;
        // The loop keeps the last FloatingActionButton among the row's touchables and uses it as
        // the delete button.
        for (View v : row.getTouchables()) if (v instanceof com.google.android.material.floatingactionbutton.FloatingActionButton) delete = v;
        assertNotNull("the row's delete button shows", delete);
        delete.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirms the delete in the dialog the button opened.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Shop.waitFor(() -> !dialog.isShowing()));
        // The delete reaches the server asynchronously, so the ticket list is fetched again until
        // it comes back empty; any error counts as not yet.
        assertTrue(Shop.waitFor(() -> {
            try {
                return Shop.api().GetAllTicket(Shop.pass(token)).execute().body().isEmpty();
            } catch (Exception e) {
                return false;
            }
        }));
        // A freshly opened screen no longer shows the ticket's subject.
        assertTrue(rows(open(ticketActivity.class), R.id.ticket_rv).stream().noneMatch(t -> t.equals("Late order")));
    }

    @Test
    public void aTicketsMessagesAndTheReplyButton() throws Exception {
        String token = Shop.signIn(newMobile());
        PassViewModel first = Shop.pass(token);
        first.setName("Refund");
        first.setAddress("Please refund order 5.");
        // The ticket is made through the API rather than the form, and its id is read back for the
        // intent checks.
        Shop.api().SendComment(first).execute();
        int id = Shop.api().GetAllTicket(Shop.pass(token)).execute().body().get(0).getId();

        ticketActivity tickets = open(ticketActivity.class);
        rows(tickets, R.id.ticket_rv);
        ((RecyclerView) tickets.findViewById(R.id.ticket_rv)).getChildAt(0).performClick();
        Intent single = Shop.started(tickets);
        assertEquals(SingleTicketActivity.class.getName(), single.getComponent().getClassName());
        // Tapping a row passes that ticket's id in IdTicket.
        assertEquals(id, single.getIntExtra("IdTicket", -1));

        SingleTicketActivity ticket = open(SingleTicketActivity.class, single);
        List<String> texts = rows(ticket, R.id.list);
        assertTrue(texts.toString(), texts.contains("Please refund order 5."));
        ticket.findViewById(R.id.fab).performClick();
        Intent reply = Shop.started(ticket);
        assertEquals(SendTickettActivity.class.getName(), reply.getComponent().getClassName());
        // The reply form gets the same id, so the reply joins this ticket rather than starting one
        // with id 0.
        assertEquals(id, reply.getIntExtra("IdTicket", -1));

        SendTickettActivity form = open(SendTickettActivity.class, reply);
        type(form, R.id.send_ticket_name_edit_text, "Refund");
        type(form, R.id.address_edit_text, "It was order 5, paid online.");
        form.findViewById(R.id.button_submit).performClick();
        assertTrue(Shop.waitFor(form::isFinishing));
        // Reopening with the same intent loads the ticket again, which now holds the reply.
        texts = rows(open(SingleTicketActivity.class, single), R.id.list);
        assertTrue(texts.toString(), texts.contains("It was order 5, paid online."));
    }

    @Test
    public void anEmptyTicketIsRefused() throws Exception {
        String token = Shop.signIn(newMobile());
        // IdTicket 0 opens the form for a new ticket.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SendTickettActivity.class).putExtra("IdTicket", 0);
        SendTickettActivity form = open(SendTickettActivity.class, intent);
        // Only the subject is typed, so the body stays empty.
        type(form, R.id.send_ticket_name_edit_text, "Question");
        form.findViewById(R.id.button_submit).performClick();
        assertEquals("لطفا آیتم های اجباری را پرکنید", ShadowToast.getTextOfLatestToast());
        Shop.waitFor(() -> false, 300);
        // The server still has no ticket for this user.
        assertTrue(Shop.api().GetAllTicket(Shop.pass(token)).execute().body().isEmpty());
    }

    // ---- invitations

    @Test
    public void anInvitationShowsInTheListAndEarnsCreditWhenTheFriendJoins() throws Exception {
        Shop.signIn(newMobile());
        String friend = newMobile();
        InviteFriendsActivity invite = open(InviteFriendsActivity.class);
        // The friend's number is freshly made, so it is not yet a member.
        type(invite, R.id.editText121, friend);
        invite.findViewById(R.id.textView2).performClick();
        // Waits for the share chooser, which the screen opens once the server accepts the number.
        assertTrue(Shop.waitFor(() -> Shop.peek(invite) != null));
        assertEquals(Intent.ACTION_CHOOSER, Shop.started(invite).getAction());
        assertEquals("شماره دوست شما با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast());

        invite.findViewById(R.id.subtitleText).performClick();
        assertEquals(ListInviteActivity.class.getName(), Shop.started(invite).getComponent().getClassName());
        List<String> texts = rows(open(ListInviteActivity.class), R.id.recyclerView);
        // The invited number appears in the invitations list.
        assertTrue(texts.toString(), texts.contains(friend));

        // The friend joining at the server is what earns the 10,000 credit, read on the credit
        // screen below.
        join(friend);
        CreditExpierActivity credit = open(CreditExpierActivity.class);
        assertTrue(Shop.waitFor(() -> text(credit, R.id.textView261).equals("جمع اعتبار قابل استفاده:10,000")));
    }

    @Test
    public void invitationsRefused() throws Exception {
        String member = newMobile();
        // This number joins first, so inviting it later meets the already-a-member refusal.
        join(member);
        String token = Shop.signIn(newMobile());
        InviteFriendsActivity invite = open(InviteFriendsActivity.class);
        // The screen itself refuses a malformed number: the toast is read without waiting for any
        // reply.
        type(invite, R.id.editText121, "0812345678");
        invite.findViewById(R.id.textView2).performClick();
        assertEquals("شماره موبایل وارد شده اشتباه است.", ShadowToast.getTextOfLatestToast());

        // a number that is already a member: the server refuses it, the field is cleared
        type(invite, R.id.editText121, member);
        invite.findViewById(R.id.textView2).performClick();
        assertTrue(Shop.waitFor(() -> text(invite, R.id.editText121).isEmpty()));
        assertEquals("این شماره در فروشگاه ما فعال است", ShadowToast.getTextOfLatestToast());
        // Nothing was shared, and the server stored no invitation.
        assertNull(Shop.peek(invite));
        assertTrue(Shop.api().ListInvite(Shop.pass(token)).execute().body().isEmpty());

        // signed out: the server asks for a sign-up, and the dialog's button opens the sign-in
        AppUtils.setToken(RuntimeEnvironment.getApplication(), "");
        // With the token emptied just above, this request goes out signed out.
        type(invite, R.id.editText121, newMobile());
        invite.findViewById(R.id.textView2).performClick();
        assertTrue(Shop.waitFor(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals("برای ارسال قیمت شما باید ثبتنام کنید", ShadowToast.getTextOfLatestToast());
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits up to 2000 for the dialog's button to start the sign-in screen.
        assertTrue(Shop.waitFor(() -> Shop.peek(invite) != null, 2000));
        assertEquals(com.valrinix.lannelin.Activities.LoginActivity.class.getName(), Shop.started(invite).getComponent().getClassName());
    }

    @Test
    public void howToInviteShowsItsPage() {
        HowInviteActivity how = open(HowInviteActivity.class);
        // The decor view holds every text on screen, including the page's heading.
        assertTrue(Shop.texts(how.getWindow().getDecorView()).contains("دعوت از دوستان"));
    }

    // ---- credits

    @Test
    public void creditScreensShowTheWalletAndCoupons() throws Exception {
        String token = Shop.signIn(newMobile());
        PassViewModel off = Shop.pass(token);
        off.setName("FLAT50");
        // Applying the code through the API beforehand puts it on the user's credit list.
        Shop.api().ChekOffCode(off).execute();

        // the code's amount is the usable credit beside it; the gift credit still counts only its listed gifts
        CreditExpierActivity credit = open(CreditExpierActivity.class);
        List<String> texts = rows(credit, R.id.listView12);
        assertTrue(texts.toString(), texts.contains("FLAT50"));
        // The usable total is compared as one formatted line, so both the amount and its thousands
        // grouping are checked.
        assertTrue(Shop.waitFor(() -> text(credit, R.id.textView261).equals("جمع اعتبار قابل استفاده:50,000")));

        CouponActivity coupons = open(CouponActivity.class);
        assertTrue(rows(coupons, R.id.listView12).contains("FLAT50"));
        assertTrue(Shop.waitFor(() -> text(coupons, R.id.textView261).equals("جمع اعتبار قابل استفاده:50,000")));
        // A delta of 0 requires the exact float.
        assertEquals(20000f, Shop.api().GetSumCoupon(Shop.pass(token)).execute().body().getGiftCredits(), 0);
    }

    @Test
    public void giftCreditListsTheGifts() throws Exception {
        Shop.signIn(newMobile());
        List<String> texts = rows(open(CreditGifActivity.class), R.id.swipe_target);
        assertTrue(texts.toString(), texts.contains("20,000"));
        // The expected date is formatted with the app's own formatDate, so it follows the same
        // pattern and uses today's date.
        assertTrue(texts.toString(), texts.contains(AppUtils.formatDate(new java.util.Date())));
    }

    @Test
    public void giftCreditRowsOpenInviteAndOffers() throws Exception {
        Shop.signIn(newMobile());
        EtebarHedieActivity gift = open(EtebarHedieActivity.class);
        // The statement row's first text is its invite heading.
        assertEquals("دعوت از دوستان", Shop.texts(gift.findViewById(R.id.ll_gft_credit_statement)).get(0));
        gift.findViewById(R.id.ll_gft_credit_statement).performClick();
        assertEquals(InviteFriendsActivity.class.getName(), Shop.started(gift).getComponent().getClassName());
        gift.findViewById(R.id.ll_gft_credit_history).performClick();
        assertEquals(OffActivity.class.getName(), Shop.started(gift).getComponent().getClassName());
    }

    @Test
    public void aProductShowsItsGiftAndCustomersBoughtRows() throws Exception {
        Shop.signIn(newMobile());
        // Opens product 101 by passing its id in the IdProduct extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.valrinix.lannelin.Activities.SingleProductActivity.class).putExtra("IdProduct", 101);
        Activity product = open(com.valrinix.lannelin.Activities.SingleProductActivity.class, intent);
        // The two lists on the product screen are read in turn, each waiting for its own reply.
        List<String> gifts = rows(product, R.id.Shop_main_view_product_swaip_recyclerview_Special);
        assertTrue(gifts.toString(), gifts.contains("Rice cooker pot"));
        List<String> bought = rows(product, R.id.More_Wishlist_Product);
        assertTrue(bought.toString(), bought.contains("Rice cooker pot"));
        // The customers-bought section is visible once its list has rows.
        assertEquals(View.VISIBLE, product.findViewById(R.id.More_Wishlist_Product_Section).getVisibility());
    }

    // ---- customers

    @Test
    public void aCustomerAddedShowsInTheList() throws Exception {
        Shop.signIn(newMobile());
        CustomerBazaryabiActivity customers = open(CustomerBazaryabiActivity.class);
        // Loads the list before the add button is pressed.
        rows(customers, R.id.swipe_target);
        customers.findViewById(R.id.floatingView).performClick();
        Intent add = Shop.started(customers);
        assertEquals(addcustomerBazaryabiActivity.class.getName(), add.getComponent().getClassName());

        addcustomerBazaryabiActivity form = open(addcustomerBazaryabiActivity.class, add);
        // A zone is picked only after the form's zone items have loaded.
        assertTrue(Shop.waitFor(() -> form.items.size() > 0));
        type(form, R.id.name_input_txt, "Ali");
        type(form, R.id.family_input_txt, "Rahimi");
        type(form, R.id.mobile_input_txt, "09121112233");
        type(form, R.id.add_address_input_txt, "12 Lake street");
        // Selects position 1 in the zone spinner before submitting.
        pickZone(form, 1);
        form.findViewById(R.id.addcustomer_btn_submit).performClick();
        assertTrue(Shop.waitFor(form::isFinishing));
        assertEquals("مشتری با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast());

        List<String> texts = rows(open(CustomerBazaryabiActivity.class), R.id.swipe_target);
        // Rows are matched with contains, because a row's text may hold more than the first name.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Ali")));
    }

    @Test
    public void aCustomerWithoutNameOrAddressIsRefused() throws Exception {
        String token = Shop.signIn(newMobile());
        addcustomerBazaryabiActivity form = open(addcustomerBazaryabiActivity.class);
        // Submitting a blank form shows the name error in the form's own error text, not in a
        // toast.
        form.findViewById(R.id.addcustomer_btn_submit).performClick();
        assertEquals("لطفا نام را وارد کنید", text(form, R.id.add_customer_error_txt));
        type(form, R.id.name_input_txt, "Ali");
        type(form, R.id.family_input_txt, "Rahimi");
        type(form, R.id.mobile_input_txt, "09121112233");
        assertTrue(Shop.waitFor(() -> form.items.size() > 0));
        // Zone 0 is picked and no address is typed, so the address check is the one that fails.
        pickZone(form, 0);
        form.findViewById(R.id.addcustomer_btn_submit).performClick();
        assertEquals("لطفا آدرس را وارد کنید", text(form, R.id.add_customer_error_txt));
        Shop.waitFor(() -> false, 300);
        // The server has no customer for this user.
        assertTrue(Shop.api().GetAllCustomer(Shop.pass(token)).execute().body().isEmpty());
    }

    /** Picks a zone in the spinner as a user does. */
    private static void pickZone(addcustomerBazaryabiActivity form, int position) {
        android.widget.Spinner spinner = ((com.isapanah.awesomespinner.AwesomeSpinner) form.findViewById(R.id.spinner_city)).g;
        // Calls the listener already set on the spinner directly, passing the position as the row
        // id as well, in place of a touch.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    @Test
    public void emptyListsShowTheEmptyRow() throws Exception {
        Shop.signIn(newMobile());
        // Each pair is a screen class and its list id, covering tickets, invitations, customers
        // and credit.
        for (Object[] screen : new Object[][] {{ticketActivity.class, R.id.ticket_rv}, {ListInviteActivity.class, R.id.recyclerView},
                {CustomerBazaryabiActivity.class, R.id.swipe_target}, {CreditExpierActivity.class, R.id.listView12}}) {
            // The cast is unchecked because the array holds plain Objects.
            @SuppressWarnings("unchecked") Activity activity = open((Class<Activity>) screen[0]);
            RecyclerView list = activity.findViewById((Integer) screen[1]);
            assertTrue(screen[0].toString(), Shop.waitFor(() -> list.getAdapter() != null));
            // A fresh user has nothing on any of these screens, so each must fall back to
            // MultiTypeAdapter2.
            assertTrue(screen[0].toString(), list.getAdapter() instanceof app.adapter.MultiTypeAdapter2);
        }
    }

    @Test
    public void customerDescriptionOpensTheShopsPage() {
        DescriptionCustomerType2Activity description = open(DescriptionCustomerType2Activity.class);
        description.findViewById(R.id.btn_dis_customer_type2).performClick();
        Intent view = Shop.started(description);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The button opens the shop's page through ACTION_VIEW, checked only by the address
        // prefix.
        assertTrue(view.getDataString().startsWith("https://shop.example/"));
    }
}
