/*
 * Shows a bitmap scaled to fit the view and keeps a crop frame, in view pixels, that the user
 * moves or resizes by touch. imageBounds maps the drawable's size through the image matrix and
 * padding to where the image is actually drawn. ensureFrame resets the frame to those bounds when
 * it is empty or has left them, and onDraw, onTouchEvent and getCropRect each call it before
 * reading the frame. A touch down picks a mode from where it lands, each move feeds the finger's
 * delta to drag, which clamps the frame to the image and to minSize, and getCropRect reports the
 * frame relative to the image's top-left corner.
 */
package com.zomato.library.mediakit.photos.photos.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a bitmap with a crop frame over it. Dragging inside the frame moves it, dragging near a
 * corner resizes it; the frame always stays on the image. BitmapCropper reads the frame.
 */
public class CropImageView extends AppCompatImageView {
    /**
     * NONE ignores the gesture, MOVE shifts the whole frame, and each corner mode moves only the
     * two edges that meet at that corner.
     */
    private static final int NONE = -1, MOVE = 0, TOP_LEFT = 1, TOP_RIGHT = 2, BOTTOM_LEFT = 3, BOTTOM_RIGHT = 4;

    private Bitmap bitmap;
    private final RectF frame = new RectF();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final float touchRadius;
    private final float minSize;
    /**
     * Chosen on ACTION_DOWN and kept until UP or CANCEL, so a whole drag acts on the same edges
     * even if the finger leaves the corner's hit area.
     */
    private int mode = NONE;
    /**
     * Pointer position at the previous event; each move applies only the change since then.
     */
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Both sizes are in dp scaled by density: at density 3 a corner's hit area reaches 72 px
        // each way and the frame cannot shrink below 144 px.
        touchRadius = 24 * density;
        minSize = 48 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(0x88000000);
        // FIT_CENTER lets imageBounds find the drawn image through the image matrix;
        // adjustViewBounds lets the view take the bitmap's aspect ratio.
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(true);
    }

    /** Shows the bitmap; the frame starts over the whole image. */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // An empty frame makes the next ensureFrame cover the whole new image instead of keeping a
        // frame placed on the old one.
        frame.setEmpty();
        setImageBitmap(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Bounds of the shown image in view pixels, or null without an image. */
    public Rect getImageRect() {
        RectF bounds = imageBounds();
        if (bounds == null) {
            return null;
        }
        Rect rect = new Rect();
        bounds.round(rect);
        return rect;
    }

    /** The frame relative to the image's top-left corner, in view pixels; null without an image. */
    public Rect getCropRect() {
        RectF bounds = imageBounds();
        if (bounds == null) {
            return null;
        }
        // The frame may still be empty before the first draw or after setBitmap, so it is filled
        // in before it is read.
        ensureFrame(bounds);
        // Example: image drawn from left 40, top 100, with the frame at 90,150 to 290,350, gives
        // 50,50 to 250,250.
        return new Rect(Math.round(frame.left - bounds.left), Math.round(frame.top - bounds.top),
                Math.round(frame.right - bounds.left), Math.round(frame.bottom - bounds.top));
    }

    private RectF imageBounds() {
        Drawable drawable = getDrawable();
        // A drawable without a positive intrinsic size has no image area to place a frame on.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The image matrix carries the FIT_CENTER scale and offset but not the view's padding,
        // which is added next.
        getImageMatrix().mapRect(bounds);
        bounds.offset(getPaddingLeft(), getPaddingTop());
        return bounds;
    }

    private void ensureFrame(RectF bounds) {
        // Also catches a frame that no longer fits, for example after a layout change shrinks the
        // image; a reset always covers the whole image.
        if (frame.isEmpty() || !bounds.contains(frame)) {
            frame.set(bounds);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF bounds = imageBounds();
        if (bounds == null) {
            return;
        }
        ensureFrame(bounds);
        // Shade the image outside the frame, then outline the frame.
        canvas.drawRect(bounds.left, bounds.top, bounds.right, frame.top, shadePaint);
        canvas.drawRect(bounds.left, frame.bottom, bounds.right, bounds.bottom, shadePaint);
        // The side bands span only the frame's height, so they do not overlap the top and bottom
        // bands and no corner is shaded twice.
        canvas.drawRect(bounds.left, frame.top, frame.left, frame.bottom, shadePaint);
        canvas.drawRect(frame.right, frame.top, bounds.right, frame.bottom, shadePaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF bounds = imageBounds();
        if (bounds == null) {
            // Without an image the view behaves as a plain ImageView.
            return super.onTouchEvent(event);
        }
        ensureFrame(bounds);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mode = pickMode(x, y);
                lastX = x;
                lastY = y;
                // False for a touch outside the frame and its corners lets the gesture go
                // elsewhere; true claims the rest of it.
                return mode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE) {
                    return false;
                }
                // lastX and lastY advance even when drag clamps the move, so motion lost against
                // an image edge is not made up when the finger turns back.
                drag(x - lastX, y - lastY, bounds);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Ends the gesture; moves that arrive without a new down are ignored.
                mode = NONE;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Corners are tested before the inside, so a touch just inside a corner resizes instead of
     * moving, and a corner hit may lie up to touchRadius outside the frame.
     */
    private int pickMode(float x, float y) {
        if (near(x, y, frame.left, frame.top)) return TOP_LEFT;
        if (near(x, y, frame.right, frame.top)) return TOP_RIGHT;
        if (near(x, y, frame.left, frame.bottom)) return BOTTOM_LEFT;
        if (near(x, y, frame.right, frame.bottom)) return BOTTOM_RIGHT;
        return frame.contains(x, y) ? MOVE : NONE;
    }

    private boolean near(float x, float y, float cornerX, float cornerY) {
        // A square hit area: both axes must be within touchRadius of the corner.
        return Math.abs(x - cornerX) <= touchRadius && Math.abs(y - cornerY) <= touchRadius;
    }

    private void drag(float dx, float dy, RectF bounds) {
        switch (mode) {
            case MOVE:
                // Clamps the offset so the frame stops at the image's edge instead of leaving it:
                // frame.left 60, bounds.left 40 and dx -50 give dx -20.
                dx = Math.max(bounds.left - frame.left, Math.min(bounds.right - frame.right, dx));
                dy = Math.max(bounds.top - frame.top, Math.min(bounds.bottom - frame.bottom, dy));
                frame.offset(dx, dy);
                break;
            case TOP_LEFT:
                // Each dragged edge stays between the image edge and minSize from the opposite
                // edge: right 300, minSize 144, left 100 and dx 80 give 156, not 180.
                frame.left = Math.max(bounds.left, Math.min(frame.right - minSize, frame.left + dx));
                frame.top = Math.max(bounds.top, Math.min(frame.bottom - minSize, frame.top + dy));
                break;
            case TOP_RIGHT:
                frame.right = Math.min(bounds.right, Math.max(frame.left + minSize, frame.right + dx));
                frame.top = Math.max(bounds.top, Math.min(frame.bottom - minSize, frame.top + dy));
                break;
            case BOTTOM_LEFT:
                frame.left = Math.max(bounds.left, Math.min(frame.right - minSize, frame.left + dx));
                frame.bottom = Math.min(bounds.bottom, Math.max(frame.top + minSize, frame.bottom + dy));
                break;
            case BOTTOM_RIGHT:
                frame.right = Math.min(bounds.right, Math.max(frame.left + minSize, frame.right + dx));
                frame.bottom = Math.min(bounds.bottom, Math.max(frame.top + minSize, frame.bottom + dy));
                break;
            default:
                break;
        }
    }
}
