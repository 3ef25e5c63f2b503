/*
 * Collects a StepView's settings in public fields that callers set one by one. commit() then hands
 * this whole object to the view in a single call.
 */
package state;

import android.graphics.Typeface;

import com.shuhart.stepview.StepView;

import java.util.List;

/**
 * Settings for a StepView. The fields are filled in and then commit() applies them to the view.
 */
public final class StepViewState {
    public final StepView view;
    public int doneColor;
    public int pendingColor;
    public int textColor;
    public int currentStep;
    public List stepLabels;
    public int stepsNumber;
    public int animationDuration;
    public int stepSize;
    public Typeface doneDrawable;

    public StepViewState(StepView view) {
        this.view = view;
    }

    public void commit() {
        // Passes this object itself, so every field must be set before commit; fields left
        // untouched keep the Java defaults, 0 or null.
        view.applyState(this);
    }
}
