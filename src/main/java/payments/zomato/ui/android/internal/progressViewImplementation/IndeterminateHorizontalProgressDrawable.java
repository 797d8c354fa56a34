package payments.zomato.ui.android.internal.progressViewImplementation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import com.library.zomato.ordering.utils.AttrsPaymentHelper;

/**
 * Horizontal indeterminate progress: a dimmed full-width track with a bar half the width that
 * slides across it from left to right once per cycle.
 */
public class IndeterminateHorizontalProgressDrawable extends ProgressDrawable {

    private final float trackAlpha;
    private final int largeHeight;
    private final int smallHeight;

    public IndeterminateHorizontalProgressDrawable(Context context) {
        super(context, 1500L);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Same heights as ProgressSegment, so both bars of the view line up.
        smallHeight = Math.round(3.2f * metrics.density);
        largeHeight = Math.round(16 * metrics.density);
        trackAlpha = AttrsPaymentHelper.readDisabledAlpha(context);
    }

    @Override
    public void initPaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas c, int width, int height, Paint paint) {
        int oldAlpha = paint.getAlpha();
        paint.setAlpha(Math.round(oldAlpha * trackAlpha));
        c.drawRect(0, 0, width, height, paint);
        paint.setAlpha(oldAlpha);
        // The bar enters at the left edge and leaves at the right one.
        float barWidth = width / 2f;
        float left = (width + barWidth) * fraction - barWidth;
        c.drawRect(Math.max(0f, left), 0, Math.min(width, left + barWidth), height, paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return large ? largeHeight : smallHeight;
    }
}
