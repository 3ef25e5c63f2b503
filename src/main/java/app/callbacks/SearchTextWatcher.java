/*
 * Watches text edits in one of two modes set at construction. Mode 0 serves the search bar of
 * SearchViewActivity and delays each search until typing pauses. Any other mode serves a
 * SearchView. Only afterTextChanged in mode 0 and onTextChanged in other modes do work.
 */
package app.callbacks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.appcompat.widget.SearchView;

import com.valrinix.lannelin.Activities.SearchViewActivity;

import java.util.Timer;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * This is a SearchViewActivity in mode 0 and a SearchView otherwise. KeyEvent.Callback is a
     * type both implement.
     */
    public final KeyEvent.Callback view;
    public final int mode;

    public SearchTextWatcher(KeyEvent.Callback callback, int mode) {
        this.mode = mode;
        this.view = callback;
    }

    private final void onAfterEdit(Editable editable) {
    }

    private final void onBeforeEdit(int i6, int i9, int i10, CharSequence charSequence) {
    }

    private final void onEditChanged(int i6, int i9, int i10, CharSequence charSequence) {
    }

    private final void onEditCommitted(int i6, int i9, int i10, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                // restart the debounce timer so the search runs 500 ms after the last edit
                SearchViewActivity searchViewActivity = (SearchViewActivity) this.view;
                // cancel drops the search still pending from the previous edit. A cancelled Timer
                // cannot take new tasks, so a fresh one replaces it. For example, three letters
                // typed 200 ms apart start one search, 500 ms after the third.
                searchViewActivity.searchTimer.cancel();
                Timer timer = new Timer();
                searchViewActivity.searchTimer = timer;
                // Passing this lets SearchTask reach the activity through the view field.
                timer.schedule(new SearchTask(0, this), 500);
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i6, int i9, int i10) {
        switch (this.mode) {
            default:
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i6, int i9, int i10) {
        switch (this.mode) {
            case 0:
                break;
            default:
                SearchView searchView = (SearchView) this.view;
                // Re-applying the submit setting makes the view refresh its submit, voice and close
                // buttons and its submit area from the current query text.
                searchView.setSubmitButtonEnabled(searchView.isSubmitButtonEnabled());
                charSequence.toString();
                break;
        }
    }
}
