// Stand-in for the StepView library (not served by the registry): only the members this app calls.
package com.shuhart.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import state.StepViewState;

/**
 * A row of numbered circles joined by lines, with an optional label under each. Steps before the
 * current one are drawn as done; after done(true) all of them are.
 */
public class StepView extends View {
    private final StepViewState state;
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List labels = new ArrayList();
    private int stepCount;
    private int currentStep;
    private boolean done;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        state = new StepViewState(this);
        state.doneColor = 0xFF4CAF50;
        state.pendingColor = 0xFFBDBDBD;
        state.textColor = 0xFF212121;
        state.stepSize = (int) (24 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        circlePaint.setStrokeWidth(2 * density);
    }

    public StepViewState getState() {
        return state;
    }

    public void applyState(StepViewState newState) {
        labels = newState.stepLabels != null ? newState.stepLabels : new ArrayList();
        stepCount = Math.max(newState.stepsNumber, labels.size());
        textPaint.setTypeface(newState.doneDrawable);
        go(newState.currentStep, false);
        requestLayout();
    }

    public void go(int step, boolean animate) {
        if (step >= 0 && step < Math.max(stepCount, 1)) {
            currentStep = step;
            invalidate();
        }
    }

    public void done(boolean isDone) {
        done = isDone;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + getPaddingBottom() + state.stepSize * 2;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (stepCount == 0) {
            return;
        }
        float radius = state.stepSize / 2f;
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) stepCount;
        float cy = getPaddingTop() + radius;
        textPaint.setTextSize(radius);
        for (int i = 0; i < stepCount; i++) {
            float cx = getPaddingLeft() + cellWidth * (i + 0.5f);
            boolean reached = done || i <= currentStep;
            int color = reached ? state.doneColor : state.pendingColor;
            circlePaint.setColor(color);
            if (i > 0) {
                canvas.drawLine(cx - cellWidth + radius, cy, cx - radius, cy, circlePaint);
            }
            circlePaint.setStyle(i == currentStep && !done ? Paint.Style.STROKE : Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius, circlePaint);
            circlePaint.setStyle(Paint.Style.FILL);
            textPaint.setColor(i == currentStep && !done ? state.doneColor : 0xFFFFFFFF);
            canvas.drawText(String.valueOf(i + 1), cx, cy + radius / 3f, textPaint);
            if (i < labels.size()) {
                textPaint.setColor(state.textColor);
                canvas.drawText(String.valueOf(labels.get(i)), cx, cy + radius * 2.5f, textPaint);
            }
        }
    }
}
