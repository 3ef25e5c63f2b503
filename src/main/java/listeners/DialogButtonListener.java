/*
 * Handles a click on a pop-up dialog button by kind, reading owner and target as that kind
 * requires. Every step runs inside one catch, so a wrong cast or a failed parse ends the click
 * silently. Unknown kinds do nothing.
 */
package listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.callbacks.SplashVersionCallback;

import com.valrinix.lannelin.Activities.SpaleshScreen;
import com.valrinix.lannelin.Model.PassViewModel;

import retrofit2.Response;

/**
 * Buttons of the small pop-up dialogs. kind 1 closes the order-status dialog. On the splash
 * screen, 2 closes the update dialog and goes on to the news check, 3 stores the shown news number
 * and opens the next screen, and 4 closes the news dialog and opens the next screen.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final Object target;

    public DialogButtonListener(Object owner, int kind, Object target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        try {
            switch (kind) {
                case 1:
                    ((Dialog) target).dismiss();
                    return;
                // The dialog is dismissed first, then the splash screen taken from the owner runs
                // its news check.
                case 2:
                    ((Dialog) target).dismiss();
                    ((SplashVersionCallback) owner).screen.checkPopupNews();
                    return;
                // Here target is the reply itself, not a dialog, and nothing is dismissed.
                case 3: {
                    SpaleshScreen screen = ((SplashVersionCallback) owner).screen;
                    // Id_cat must hold a plain integer such as "12", which is stored under key
                    // news in the news preferences. If it does not, parseInt throws, nothing is
                    // stored and the next screen does not open.
                    int news = Integer.parseInt(((PassViewModel) ((Response) target).body()).getId_cat());
                    screen.getSharedPreferences("news", Context.MODE_PRIVATE).edit().putInt("news", news).apply();
                    screen.openNextScreen();
                    return;
                }
                // Same as kind 2, except that it goes straight to the next screen.
                case 4:
                    ((Dialog) target).dismiss();
                    ((SplashVersionCallback) owner).screen.openNextScreen();
                    return;
            }
        } catch (Exception ignored) {
        }
    }
}
