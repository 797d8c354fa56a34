/*
 * A horizontal bar drawable that maps the canvas onto a fixed 360-unit-wide virtual rectangle,
 * draws a faded full-width track, and then draws a fill whose width follows the drawable level (0
 * to 10000). The inherited large flag picks the virtual height and the intrinsic height. The
 * track's fade comes from the disabled alpha read from the theme. getOpacity reports translucency
 * whenever that faded track is drawn.
 */
package payments.zomato.ui.android.internal.progressViewImplementation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.util.DisplayMetrics;

import com.library.zomato.ordering.utils.AttrsPaymentHelper;

public final class ProgressSegment extends BaseProgressDrawable {
    /**
     * Multiplier (0 to 1) applied to the current alpha when drawing the track only.
     */
    public float alpha;

    public int largeHeight;

    public int smallHeight;

    public static final RectF thinBounds = new RectF(
            -180.0f, -1.0f,
            180.0f, 1.0f);

    public static final RectF thickBounds = new RectF(
            -180.0f, -5.0f, 180.0f, 5.0f);

    public boolean drawTrack = true;

    public ProgressSegment(Context context) {
        super(context);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixel heights come from density; at density 2.0, small is round(6.4) = 6 px and large is
        // 32 px.
        smallHeight = Math.round(3.2f * metrics.density);
        largeHeight = Math.round(16 * metrics.density);
        alpha = AttrsPaymentHelper.readDisabledAlpha(context);
    }

    @Override
    public void initPaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas c, int width, int height, Paint paint) {
        RectF bounds;
        if (large) {
            bounds = thickBounds;
            // The scale maps virtual units to pixels: width 720 px over 360 units gives 2 px per
            // unit. The translate runs after the scale, so it is in units and moves the left edge
            // (-180) to pixel 0.
            c.scale(width / bounds.width(), height / bounds.height());
            c.translate(bounds.width() / 2, bounds.height() / 2);
        } else {
            bounds = thinBounds;
            c.scale(width / bounds.width(), height / bounds.height());
            c.translate(bounds.width() / 2, bounds.height() / 2);
        }
        if (drawTrack) {
            // The paint is shared, so its alpha is restored after the track so that the fill draws
            // at full current alpha.
            int oldAlpha = currentAlpha;
            paint.setAlpha(Math.round(oldAlpha * alpha));
            c.drawRect(thinBounds, paint);
            paint.setAlpha(oldAlpha);
        }

        int level = getLevel();
        if (level != 0) {
            int saved = c.save();
            // Scales horizontally about the left edge, so level 5000 gives factor 0.5 and a fill
            // spanning -180 to 0.
            c.scale(level / 10000f, 1f, thinBounds.left, 0f);
            c.drawRect(thinBounds, paint);
            c.restoreToCount(saved);
        }
    }

    @Override
    public boolean onLevelChange(int level) {
        // Returning true tells the framework the drawable changed; invalidateSelf makes the fill
        // redraw at the new width.
        invalidateSelf();
        return true;
    }

    @Override
    public int getIntrinsicHeight() {
        return large ? largeHeight : smallHeight;
    }

    @Override
    public int getOpacity() {
        switch (currentAlpha) {
            case 0:
                return PixelFormat.TRANSPARENT;
            case 255:
                // Even at full alpha, a faded track makes part of the drawing see-through.
                if (drawTrack && alpha != 1.0f)
                    return PixelFormat.TRANSLUCENT;
                else
                    return PixelFormat.OPAQUE;
            default:
                return PixelFormat.TRANSLUCENT;
        }
    }
}
