/*
 * Icon-font view that draws the glyph and then strokes a circle over it, giving the icon a round
 * outline. The init override creates strokePaint, and onDraw relies on it being non-null.
 */
package com.zomato.ui.android.iconFonts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.zomato.ui.atomiclib.atom.IconFont;

public class RoundedIconFont extends IconFont {

    public Paint strokePaint;

    public RoundedIconFont(Context context) {
        super(context);
    }

    public RoundedIconFont(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedIconFont(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundedIconFont(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void init() {
        super.init();
        strokePaint = new Paint();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The parent draws the glyph first, so the ring is painted on top of it.
        super.onDraw(canvas);
        int measuredWidth = getWidth();
        int measuredHeight = getHeight();
        // The radius is half the shorter side, so a 48x40 view gets radius 20 centered at (24,20).
        // Half of the 2 px stroke can then fall outside the shorter sides.
        int radius = Math.min(measuredWidth, measuredHeight) / 2;
        int cx = measuredWidth / 2;
        int cy = measuredHeight / 2;

        // Reading the current text color on each draw keeps the ring matched to the glyph's color
        // state.
        strokePaint.setColor(getCurrentTextColor());
        strokePaint.setColor(getCurrentTextColor());
        strokePaint.setStrokeWidth(2);
        strokePaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(cx, cy, radius, strokePaint);
    }
}
