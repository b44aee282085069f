/*
 * Paints a filled, anti-aliased circle in a per-instance colour beneath the view's normal TextView
 * drawing.
 */
package com.cysatix.tracker.flightstatus;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ColorUtils;

public class CircleTextView extends TextView {

    /**
     * Picked once when the view is constructed, so a view keeps the same colour across redraws.
     */
    public int color = ColorUtils.pickColor();

    public CircleTextView(Context context) {
        super(context);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color);

        paint.setFlags(Paint.ANTI_ALIAS_FLAG);

        int h = this.getHeight();
        int w = this.getWidth();

        // The radius is half the width, centred on the view, with integer division: an 81 by 60
        // view gets radius 40 at (40, 30), so the circle runs past the top and bottom edges.
        int radius = w / 2;
        canvas.drawCircle(w / 2, h / 2, radius, paint);
        // Called after drawCircle so the text is drawn on top of the circle.
        super.draw(canvas);
    }

}
