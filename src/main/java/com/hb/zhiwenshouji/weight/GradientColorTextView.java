/*
 * Sets a horizontal LinearGradient as the text paint's shader whenever the colours or the width
 * change, because the gradient runs from 0 to the view's current width.
 */
package com.hb.zhiwenshouji.weight;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text drawn in a left-to-right gradient between two colours.
 */
public class GradientColorTextView extends AppCompatTextView {
    private int startColor;
    private int endColor;

    public GradientColorTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGradientColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        applyGradient(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyGradient(w);
    }

    private void applyGradient(int width) {
        // Nothing is set before layout, when the width is 0, or while the colours are equal, as
        // both are 0 until setGradientColors runs. onSizeChanged applies the gradient once a width
        // exists.
        if (width > 0 && startColor != endColor) {
            getPaint().setShader(new LinearGradient(0, 0, width, 0, startColor, endColor, Shader.TileMode.CLAMP));
            invalidate();
        }
    }
}
