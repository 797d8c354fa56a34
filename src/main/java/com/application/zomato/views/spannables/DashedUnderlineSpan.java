/*
 * Draws its text range unchanged and adds a dashed line a micro spacing below the baseline. The
 * line's length comes from the stored text string, measured with the text paint at draw time. The
 * reported width comes from the span's own range.
 */
package com.application.zomato.views.spannables;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.style.ReplacementSpan;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;

public final class DashedUnderlineSpan extends ReplacementSpan {
    public String text;
    public float textWidth;
    public Paint paint;

    public DashedUnderlineSpan(int color, String text) {
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // Dash and gap are both pico spacing long with phase zero, so the segments alternate
        // evenly.
        paint.setPathEffect(new DashPathEffect(new float[]{ResourceHelper.getDimension(R.dimen.sushi_spacing_pico), ResourceHelper.getDimension(R.dimen.sushi_spacing_pico)}, 0.0f));
        paint.setStrokeWidth(ResourceHelper.getDimension(R.dimen.sushi_spacing_pico));
        this.text = text;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Here the paint parameter is the text paint; the dashed stroke is this.paint.
        canvas.drawText(text, start, end, x, y, paint);
        this.textWidth = paint.measureText(this.text);
        Path PathUnderLine = new Path();
        // For x = 10 and a measured width of 80, the line runs from (10, y + micro) to (90, y +
        // micro).
        PathUnderLine.moveTo(x, ResourceHelper.getDimension(R.dimen.sushi_spacing_micro) + y);
        PathUnderLine.lineTo(this.textWidth + x, ResourceHelper.getDimension(R.dimen.sushi_spacing_micro) + y);
        canvas.drawPath(PathUnderLine, this.paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The fraction is truncated, and fm is left untouched, so the line height stays that of
        // the text.
        return (int) paint.measureText(text, start, end);
    }
}
