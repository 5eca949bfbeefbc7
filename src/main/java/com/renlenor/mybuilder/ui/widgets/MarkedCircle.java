/*
 * View that fills a circle in the theme's accent colour, centred and as large as its shorter side
 * allows.
 */
package com.renlenor.mybuilder.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.renlenor.mybuilder.data.managers.ThemeManager;

/**
 * A dot in the accent colour of the theme that marks an item.
 */
public class MarkedCircle extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarkedCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // In the editor preview the paint keeps its default black.
        if (!isInEditMode()) {
            mPaint.setColor(Color.parseColor(ThemeManager.ACCENT_COLOR()));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the shorter side, so a 40 x 20 view draws a circle of radius 10 centred at (20, 10)
        // that touches the top and bottom edges.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, mPaint);
    }
}
