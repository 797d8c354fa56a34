/*
 * Draws the children normally and, while the shimmer runs, lays a translucent gradient band over
 * them that slides across. A repeating ValueAnimator moves progress from 0 to 1 and invalidates on
 * each frame; dispatchDraw reads progress to place the band. A non-null animator is the only
 * "running" flag: dispatchDraw, setShimmerAnimationDuration and startShimmerAnimation all check
 * it. Style setters only redraw, so they can change while the shimmer runs.
 */
package com.zomato.ui.atomiclib.molecules;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame whose children are swept by a moving band of light while the shimmer runs. The band is
 * maskWidth of the width wide, fully coloured over its middle gradientCenterColorWidth, tilted by
 * shimmerAngle degrees, and crosses the view once every shimmerAnimationDuration milliseconds.
 * With autoStart set, the shimmer starts when the view is attached; it always stops on detach.
 */
public class ShimmerLayout extends FrameLayout {

    private int shimmerAnimationDuration = 1500;
    private int shimmerColor = 0x4DFFFFFF;
    private int shimmerAngle = 20;
    private float maskWidth = 0.5f;
    private float gradientCenterColorWidth = 0.1f;
    private boolean autoStart = false;

    /**
     * Non-null exactly while the shimmer runs, so a second start returns early instead of stacking
     * animators.
     */
    private ValueAnimator animator;
    private float progress = 0f;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ShimmerLayout(Context context) {
        this(context, null);
    }

    public ShimmerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShimmerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // SRC_ATOP keeps the layer's alpha, so the band tints only pixels the children drew and
        // transparent areas stay clear.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    public float getGradientCenterColorWidth() {
        return gradientCenterColorWidth;
    }

    public void setGradientCenterColorWidth(float gradientCenterColorWidth) {
        this.gradientCenterColorWidth = gradientCenterColorWidth;
        invalidate();
    }

    public float getMaskWidth() {
        return maskWidth;
    }

    public void setMaskWidth(float maskWidth) {
        this.maskWidth = maskWidth;
        invalidate();
    }

    public int getShimmerAngle() {
        return shimmerAngle;
    }

    public void setShimmerAngle(int shimmerAngle) {
        this.shimmerAngle = shimmerAngle;
        invalidate();
    }

    public void setShimmerColor(int shimmerColor) {
        this.shimmerColor = shimmerColor;
        invalidate();
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        // When not yet attached, the start waits for onAttachedToWindow.
        if (autoStart && isAttachedToWindow()) {
            startShimmerAnimation();
        }
    }

    /** A running shimmer restarts with the new duration. */
    public void setShimmerAnimationDuration(int duration) {
        this.shimmerAnimationDuration = duration;
        // A stopped shimmer only stores the duration for its next start.
        if (animator != null) {
            stopShimmerAnimation();
            startShimmerAnimation();
        }
    }

    public void startShimmerAnimation() {
        if (animator != null) return;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(shimmerAnimationDuration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopShimmerAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Once stopped, dispatchDraw skips the band, and this redraw shows the children plain.
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) {
            startShimmerAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopShimmerAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // A stopped shimmer or a view not yet laid out gets a plain draw, with no offscreen layer.
        if (animator == null || width <= 0 || height <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The children are drawn into a layer and the band is painted only where they drew.
        int layer = canvas.saveLayer(0f, 0f, width, height, null);
        super.dispatchDraw(canvas);

        // At least one pixel wide, so the gradient's two end points never coincide. Example: width
        // 400, maskWidth 0.5 gives a band of 200 whose left runs from -200 at progress 0 to 400 at
        // progress 1, starting and ending fully outside the view.
        float bandWidth = Math.max(1f, width * maskWidth);
        float left = -bandWidth + (width + bandWidth) * progress;
        // Clamped to 0..0.5; the default 0.1 gives colour stops 0, 0.45, 0.55 and 1.
        float half = Math.min(1f, Math.max(0f, gradientCenterColorWidth)) / 2f;
        // The shimmer colour with zero alpha, so the band fades out at its edges.
        int clear = shimmerColor & 0x00FFFFFF;
        maskPaint.setShader(new LinearGradient(left, 0f, left + bandWidth, 0f,
                new int[]{clear, shimmerColor, shimmerColor, clear},
                new float[]{0f, 0.5f - half, 0.5f + half, 1f},
                Shader.TileMode.CLAMP));

        canvas.save();
        // Rotating about the centre tilts the band; the rectangle is padded by the diagonal so
        // that it still covers every corner once rotated.
        canvas.rotate(shimmerAngle, width / 2f, height / 2f);
        float diagonal = (float) Math.hypot(width, height);
        canvas.drawRect(-diagonal, -diagonal, width + diagonal, height + diagonal, maskPaint);
        canvas.restore();

        canvas.restoreToCount(layer);
    }
}
