// Stand-in for the HorizontalCounter library (not served by the registry): only the members this app calls.
package com.gildaswise.horizontalcounter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "- value +" row. The value moves by the step value and stays between the minimum (1) and the
 * maximum.
 */
public class HorizontalCounter extends LinearLayout {
    private final Button minusButton;
    private final Button plusButton;
    private final TextView valueView;
    private double minValue = 1.0d;
    private double maxValue = Double.MAX_VALUE;
    private double stepValue = 1.0d;
    private double currentValue = 1.0d;

    public HorizontalCounter(Context context) {
        this(context, null);
    }

    public HorizontalCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusButton = new Button(context);
        minusButton.setText("-");
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        plusButton = new Button(context);
        plusButton.setText("+");
        addView(minusButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(plusButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        minusButton.setOnClickListener(v -> setCurrentValue(currentValue - stepValue));
        plusButton.setOnClickListener(v -> setCurrentValue(currentValue + stepValue));
        updateViews();
    }

    public Double getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(double value) {
        currentValue = Math.max(minValue, Math.min(maxValue, value));
        updateViews();
    }

    public void setMaxValue(double value) {
        maxValue = value;
        setCurrentValue(currentValue);
    }

    public void setStepValue(double value) {
        stepValue = value;
    }

    private void updateViews() {
        valueView.setText(String.valueOf((long) currentValue));
        minusButton.setEnabled(currentValue - stepValue >= minValue);
        plusButton.setEnabled(currentValue + stepValue <= maxValue);
    }
}
