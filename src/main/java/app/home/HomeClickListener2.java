/*
 * Turns a click into one navigation step chosen by the action code fixed at construction. Codes 0,
 * 2, 3, 4, 6, 7 and 8 start an app activity through the owning AccountFragment. Codes 1 and 9 to
 * 13 open a web page through an ACTION_VIEW intent, and code 5 shows a yes/no dialog. Any other
 * code falls to the default branch, which opens the same page as code 9. Each branch wraps its
 * work in its own try block with an empty catch, so a launch that throws has no visible effect and
 * nothing reaches the caller.
 */
package app.home;

import app.callbacks.DialogActionListener;
import app.callbacks.DialogCancelListener;

import app.api.callbacks.DialogHandler;

import app.compat.DialogParams;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valrinix.lannelin.Activities.CreditGifActivity;
import com.valrinix.lannelin.Activities.CustomerBazaryabiActivity;
import com.valrinix.lannelin.Activities.EditProfileLoginActivity;
import com.valrinix.lannelin.Activities.GoToLoginActivity;
import com.valrinix.lannelin.Activities.ReportSepanActivity;
import com.valrinix.lannelin.Activities.WhatsSepanActivity;
import com.valrinix.lannelin.R;

public final class HomeClickListener2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick and is fixed for the listener's lifetime, so one instance
     * serves one button; a listener built with 5 shows the confirmation dialog on every click.
     */
    public final int action;

    /**
     * Supplies the context for each explicit intent through getActivity and performs every launch
     * through its own startActivity.
     */
    public final AccountFragment owner;

    public HomeClickListener2(AccountFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {

        // Codes 7 and 8 start the same activity, and the default branch repeats code 9's page. A
        // new code outside 0–13 therefore lands on that page unless it gets its own case here.
        switch (action){

            case 0:
                try {
                    Intent customerBazaryabiActivity = new Intent(owner.getActivity(), CustomerBazaryabiActivity.class);
                    owner.startActivity(customerBazaryabiActivity);
                }catch (Exception exception){

                }
                break;

            case 1:
                try {
                    // Implicit intent: the system picks an app that handles the URI. If no app
                    // can, startActivity throws ActivityNotFoundException and the empty catch
                    // below discards it.
                    Intent browser = new Intent(Intent.ACTION_VIEW);
                    browser.setData(android.net.Uri.parse("https://store.example/index.php?route=product/manufacturer/indexpricelist"));
                    owner.startActivity(browser);
                }catch (Exception ex){

                }
                break;

            case 2:
                try {
                    Intent intent2 = new Intent(owner.getActivity(), ReportSepanActivity.class);
                    owner.startActivity(intent2);
                }catch (Exception ex){

                }
                break;

            case 3:
                try {
                    Intent intent = new Intent(owner.getActivity(), EditProfileLoginActivity.class);
                    owner.startActivity(intent);
                }catch (Exception ex){

                }
                break;

            case 4:
                try {
                    Intent intent = new Intent(owner.getActivity(), WhatsSepanActivity.class);
                    owner.startActivity(intent);
                }catch (Exception ex){

                }
                break;

            case 5:
                try {
                    DialogHandler dialogHandler = new DialogHandler(owner.getActivity());
                    // The handler's target field is cast to DialogParams and filled in directly,
                    // before createDialog is called further down.
                    DialogParams params = (DialogParams) dialogHandler.target;
                    params.message = "آیا تمایل به خروج از حساب دارید؟";
                    params.iconId = R.mipmap.ic_launcher;
                    // The positive listener receives this click listener, and through its public
                    // owner field it can reach the fragment; the negative listener gets only its
                    // number. Both numbers are passed through as given.
                    dialogHandler.setPositiveButton("بله", new DialogActionListener(15, this));
                    dialogHandler.setNegativeButton("خیر", new DialogCancelListener(17));

                    // The dialog is created and shown only after both buttons are registered. An
                    // exception anywhere in this block means no dialog appears.
                    Dialog dialog = dialogHandler.createDialog();
                    dialog.show();
                }catch (Exception ex){

                }
                break;

            case 6:
                try {
                    Intent intent = new Intent(owner.getActivity(), GoToLoginActivity.class);
                    owner.startActivity(intent);
                } catch (Exception ex){

                }
                break;

            case 7:
                try {
                    Intent intent = new Intent(owner.getActivity(), CreditGifActivity.class);
                    owner.startActivity(intent);
                }catch (Exception ex){

                }
                break;
            case 8:
                try {
                    Intent askIntent = new Intent(owner.getActivity(), CreditGifActivity.class);
                    owner.startActivity(askIntent);
                } catch (Exception ex){

                }
                break;

            case 9:
                try {
                    Intent browser = new Intent(Intent.ACTION_VIEW);
                    browser.setData(android.net.Uri.parse("https://store.example/index.php?route=extension/simple_blog/article/view&simple_blog_article_id=62"));
                    owner.startActivity(browser);
                }catch (Exception ex){

                }
                break;

            case 10:
                try {
                    Intent browser = new Intent(Intent.ACTION_VIEW);
                    browser.setData(android.net.Uri.parse("https://store.example/index.php?route=product/manufacturer/pricelistall"));
                    owner.startActivity(browser);
                }catch (Exception ex){

                }
                break;

            case 11:
                try {
                    Intent browser = new Intent(Intent.ACTION_VIEW);
                    browser.setData(android.net.Uri.parse("https://academy.store.example"));
                    owner.startActivity(browser);
                } catch (Exception ex) {

                }
                break;

            case 12:
                try {
                    Intent browser = new Intent(Intent.ACTION_VIEW);
                    browser.setData(android.net.Uri.parse("https://tv.store.example"));
                    owner.startActivity(browser);
                } catch (Exception ex) {

                }
                break;

            case 13:
                try {
                    Intent browser = new Intent(Intent.ACTION_VIEW);
                    browser.setData(android.net.Uri.parse("https://store.example/index.php?route=account/return"));
                    owner.startActivity(browser);
                } catch (Exception ex){

                }
                break;

            // Reached for any action outside 0–13, including negative values.
            default:
                try {
                    Intent browser = new Intent(Intent.ACTION_VIEW);
                    browser.setData(android.net.Uri.parse("https://store.example/index.php?route=extension/simple_blog/article/view&simple_blog_article_id=62"));
                    owner.startActivity(browser);
                } catch (Exception ex){

                }
                break;
        }
    }
}
