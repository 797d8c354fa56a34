package payments.zomato.ui.android.internal.progressViewImplementation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Circular indeterminate progress: an arc that turns around the centre while it grows and
 * shrinks.
 */
public class IndeterminateProgressDrawable extends ProgressDrawable {

    private final RectF oval = new RectF();
    private final int size;

    public IndeterminateProgressDrawable(Context context) {
        super(context, 1200L);
        size = context.getResources().getDimensionPixelSize(com.application.zomato.R.dimen.size_42);
    }

    @Override
    public void initPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas c, int width, int height, Paint paint) {
        float side = Math.min(width, height);
        // The large variant draws a thicker ring.
        float stroke = side / (large ? 8f : 12f);
        paint.setStrokeWidth(stroke);
        float left = (width - side) / 2f + stroke / 2f;
        float top = (height - side) / 2f + stroke / 2f;
        oval.set(left, top, left + side - stroke, top + side - stroke);
        // The sweep goes from 20 to 280 degrees and back once per cycle, while the start turns
        // twice around.
        float sweep = 20f + 260f * (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * fraction));
        float start = 720f * fraction - 90f;
        c.drawArc(oval, start, sweep, false, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }
}
