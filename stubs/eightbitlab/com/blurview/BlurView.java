// Stand-in for BlurView (eightbitlab.com.blurview.BlurView, com.github.Dimezis:BlurView, published only on
// JitPack, not served here). Before each frame it draws the part of the root view that lies behind it into a
// bitmap at 1/8 scale, blurs it with the given algorithm and draws it stretched under its children, with the
// overlay colour on top.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {

    private static final float SCALE = 1f / 8f;

    private ViewGroup rootView;
    private BlurAlgorithm algorithm;
    private float blurRadius = 16f;
    private boolean blurEnabled = true;
    private Drawable frameClearDrawable;
    private int overlayColor;
    private Bitmap blurred;
    private boolean capturing;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] rootLocation = new int[2];
    private final int[] ownLocation = new int[2];

    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        if (blurEnabled && isShown()) {
            updateBlur();
        }
        return true;
    };

    public BlurView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Blurs what [rootView] draws behind this view; a later call replaces the earlier root and algorithm. */
    public BlurViewFacade setupWith(ViewGroup rootView, BlurAlgorithm algorithm) {
        if (this.rootView != null) {
            this.rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        this.rootView = rootView;
        this.algorithm = algorithm;
        if (isAttachedToWindow()) {
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
        return this;
    }

    public BlurViewFacade setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.blurRadius = radius;
        return this;
    }

    @Override
    public BlurViewFacade setBlurEnabled(boolean enabled) {
        this.blurEnabled = enabled;
        if (!enabled) {
            blurred = null;
        }
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable frameClearDrawable) {
        this.frameClearDrawable = frameClearDrawable;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rootView != null) {
            rootView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (rootView != null) {
            rootView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        }
        super.onDetachedFromWindow();
    }

    private void updateBlur() {
        int width = Math.max(1, Math.round(getWidth() * SCALE));
        int height = Math.max(1, Math.round(getHeight() * SCALE));
        if (algorithm == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        Bitmap capture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(capture);
        if (frameClearDrawable != null) {
            frameClearDrawable.setBounds(new Rect(0, 0, width, height));
            frameClearDrawable.draw(canvas);
        }
        rootView.getLocationOnScreen(rootLocation);
        getLocationOnScreen(ownLocation);
        canvas.scale(SCALE, SCALE);
        canvas.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
        // The root draws this view too; while capturing, this view draws nothing of its own.
        capturing = true;
        try {
            rootView.draw(canvas);
        } finally {
            capturing = false;
        }
        blurred = algorithm.blur(capture, blurRadius * SCALE);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (blurEnabled && blurred != null) {
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
        if (overlayColor != 0) {
            canvas.drawColor(overlayColor);
        }
        super.onDraw(canvas);
    }
}
