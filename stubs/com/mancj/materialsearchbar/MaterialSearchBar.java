// Stand-in for the MaterialSearchBar library (not served by the registry): only the members this app calls.
package com.mancj.materialsearchbar;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.cardview.widget.CardView;

import search.SearchActionListener;

/**
 * A card holding one search field. Typed text goes to the added TextWatchers, and the keyboard's
 * search action goes to the SearchActionListener.
 */
public class MaterialSearchBar extends CardView {
    private final EditText searchEdit;
    private SearchActionListener searchActionListener;

    public MaterialSearchBar(Context context) {
        this(context, null);
    }

    public MaterialSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        searchEdit = new EditText(context);
        searchEdit.setSingleLine(true);
        searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && searchActionListener != null) {
                searchActionListener.onSearchConfirmed(searchEdit.getText());
                return true;
            }
            return false;
        });
        addView(searchEdit, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnSearchActionListener(SearchActionListener listener) {
        searchActionListener = listener;
    }

    public void setHint(CharSequence hint) {
        searchEdit.setHint(hint);
    }

    public void setCardViewElevation(int elevation) {
        setCardElevation(elevation);
    }

    public void addTextChangeListener(TextWatcher watcher) {
        searchEdit.addTextChangedListener(watcher);
    }

    public String getText() {
        return searchEdit.getText().toString();
    }
}
