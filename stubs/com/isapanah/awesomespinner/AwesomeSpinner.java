// Stand-in for the AwesomeSpinner library (not served by the registry): only the members this app calls.
package com.isapanah.awesomespinner;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import listeners.OnItemSelectedListener;

/**
 * A hidden Spinner under a text line that shows the hint until an item is picked, then the picked
 * item's text. Tapping the text opens the Spinner's list.
 */
public class AwesomeSpinner extends LinearLayout {
    public final Spinner g;
    private final TextView hintView;
    private final TextView arrowView;
    private CharSequence hintText = "";
    private int hintTextColor = 0xFF9E9E9E;
    private int selectedItemHintColor = 0xFF000000;
    private boolean skipNextSelection;
    private boolean picked;
    private OnItemSelectedListener listener;

    public AwesomeSpinner(Context context) {
        this(context, null);
    }

    public AwesomeSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        if (attrs != null) {
            int hintRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "spinnerHint", 0);
            String hint = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "spinnerHint");
            if (hintRes != 0) {
                hintText = context.getText(hintRes);
            } else if (hint != null) {
                hintText = hint;
            }
        }
        FrameLayout box = new FrameLayout(context);
        g = new Spinner(context, Spinner.MODE_DROPDOWN);
        g.setVisibility(View.INVISIBLE);
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER_VERTICAL);
        box.addView(g, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        box.addView(hintView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        arrowView = new TextView(context);
        arrowView.setText("\u25BE");
        addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(arrowView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        hintView.setOnClickListener(v -> g.performClick());
        arrowView.setOnClickListener(v -> g.performClick());
        showHint();
        g.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The Spinner selects item 0 by itself once an adapter is set; that is not a pick.
                if (skipNextSelection) {
                    skipNextSelection = false;
                    return;
                }
                String text = String.valueOf(g.getAdapter().getItem(position));
                showSelected(text);
                if (listener != null) {
                    listener.onItemSelected(position, text);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setAdapter(ArrayAdapter adapter) {
        skipNextSelection = true;
        g.setAdapter(adapter);
        showHint();
    }

    public void setSelection(int position) {
        skipNextSelection = false;
        g.setSelection(position);
        showSelected(String.valueOf(g.getAdapter().getItem(position)));
    }

    public void setOnSpinnerItemClickListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setHintTextColor(int color) {
        hintTextColor = color;
        if (!picked) {
            hintView.setTextColor(color);
        }
    }

    public void setSelectedItemHintColor(int color) {
        selectedItemHintColor = color;
        if (picked) {
            hintView.setTextColor(color);
        }
    }

    public void setDownArrowTintColor(int color) {
        arrowView.setTextColor(ColorStateList.valueOf(color));
    }

    private void showHint() {
        picked = false;
        hintView.setText(hintText);
        hintView.setTextColor(hintTextColor);
    }

    private void showSelected(String text) {
        picked = true;
        hintView.setText(text);
        hintView.setTextColor(selectedItemHintColor);
    }
}
