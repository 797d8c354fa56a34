package payments.zomato.ui.android.internal.progressViewImplementation;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Base of the progress view's drawables. It keeps the alpha, tint, colour filter and the
 * large/small variant, and hands subclasses a canvas whose origin is the top-left of the bounds,
 * with a paint already coloured by the tint and alpha.
 */
public abstract class BaseProgressDrawable extends Drawable {

    /** Picks the large variant; subclasses read it when drawing and sizing. */
    public boolean large;

    /** Alpha set through setAlpha, 0 to 255. */
    public int currentAlpha = 255;

    public final Context context;

    private ColorStateList tintList;
    private ColorFilter colorFilter;
    private Paint paint;

    public BaseProgressDrawable(Context context) {
        this.context = context;
    }

    /** Called once, when the paint is first needed. */
    public abstract void initPaint(Paint paint);

    /** Draws into a width by height box at the canvas origin. */
    public abstract void draw(Canvas c, int width, int height, Paint paint);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (bounds.width() == 0 || bounds.height() == 0) {
            return;
        }
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            initPaint(paint);
        }
        int color = tintList != null ? tintList.getColorForState(getState(), tintList.getDefaultColor()) : Color.BLACK;
        paint.setColor(color);
        paint.setAlpha(currentAlpha);
        paint.setColorFilter(colorFilter);
        int saved = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        draw(canvas, bounds.width(), bounds.height(), paint);
        canvas.restoreToCount(saved);
    }

    @Override
    public void setAlpha(int alpha) {
        if (currentAlpha != alpha) {
            currentAlpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public int getAlpha() {
        return currentAlpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    /** Drawable.setTint comes here too. */
    @Override
    public void setTintList(ColorStateList tint) {
        tintList = tint;
        invalidateSelf();
    }

    @Override
    public boolean isStateful() {
        return tintList != null && tintList.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // A stateful tint may pick another colour for the new state.
        if (isStateful()) {
            invalidateSelf();
            return true;
        }
        return false;
    }

    @Override
    public int getOpacity() {
        return currentAlpha == 0 ? PixelFormat.TRANSPARENT : PixelFormat.TRANSLUCENT;
    }
}
