/*
 * Draws the progress value as text centered on the given point, in gray at 50 px by default or in
 * a color and size the caller chooses.
 */
package com.lorrirex.dfi.widget.wheelView;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class OnTextCenter implements ArcProgressBar.OnCenterDraw {
    private int textColor = Color.GRAY;
    private int textSize = 50;

    public OnTextCenter() {

    }

    public OnTextCenter(int textColor, int textSize) {
        this.textColor = textColor;
        this.textSize = textSize;
    }

    @Override
    public void draw(Canvas canvas, RectF oval, float cx, float cy, float borderWidth, int progress) {
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStrokeWidth(35);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        String tempText = String.valueOf(progress);
        float textLength = textPaint.measureText(tempText);
        float x = cx - textLength / 2;
        // Ascent is negative and descent positive, so subtracting their mean centers the glyphs
        // vertically: ascent -40 and descent 10 give cy + 15.
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(tempText, x, baseline, textPaint);
    }
}
