/*
 * Draws five stars as paths and turns a finished touch into a rating from 1 to 5. onMeasure sizes
 * the row from starSize and starSpacing, starLeft centres it inside the padding and mirrors it in
 * right-to-left layouts, and both onDraw and starAt place stars through starLeft, so drawing and
 * hit-testing agree. rating is the only state that touch and drawing share; setRating stores it
 * and redraws.
 */
package com.zomato.ui.lib.organisms.snippets.ratingBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.application.zomato.R;

/**
 * A row of five stars; the first {@code rating} are filled with the filled colour. A tap (or a
 * drag) on the n-th star sets the rating to n and reports it to the {@link OnRatingChangeListener}.
 * Taps are taken only while the view is clickable.
 * JAVA on purpose: Kotlin callers use both {@code rating = r} and {@code setRating(r)}.
 */
public class ZStarRatingBar extends View {

    /** Told of a rating picked by the user (after the bar shows it). */
    public interface OnRatingChangeListener {
        /**
         * picked is always between 1 and 5 here.
         */
        boolean onRatingChanged(int rating);
    }

    private static final int STAR_COUNT = 5;

    private int rating;
    private OnRatingChangeListener onRatingChangeListener;
    /**
     * Filled stars start black until setFilledColor replaces it; empty stars are grey 300.
     */
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One path reused for every star; buildStar resets it each time.
     */
    private final Path starPath = new Path();
    private final int starSize;
    private final int starSpacing;

    public ZStarRatingBar(Context context) {
        this(context, null);
    }

    public ZStarRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZStarRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starSize = context.getResources().getDimensionPixelSize(R.dimen.sushi_spacing_loose);
        starSpacing = context.getResources().getDimensionPixelSize(R.dimen.sushi_spacing_base);
        filledPaint.setStyle(Paint.Style.FILL);
        filledPaint.setColor(ContextCompat.getColor(context, R.color.sushi_black));
        emptyPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.sushi_grey_300));
        setClickable(true);
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        // No range check: 7 fills all five stars, and 0 or less fills none.
        this.rating = rating;
        invalidate();
    }

    public void setFilledColor(int color) {
        filledPaint.setColor(color);
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: starSize 24 and starSpacing 16 give 5*24 + 4*16 = 184 px plus padding;
        // resolveSize then lets an exact or at-most parent spec override it.
        int width = STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing + getPaddingLeft() + getPaddingRight();
        int height = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Left edge of the star at [index] (0-based, in reading order). */
    private float starLeft(int index) {
        float rowWidth = STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing;
        // Centres the row: a 200 px wide view with no padding and a 184 px row starts at 8; a
        // narrower view gives a negative start and the row overhangs both ends evenly.
        float start = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f;
        // In RTL star index 0 sits in the rightmost slot, so the rating still fills from the
        // reading start.
        int position = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? STAR_COUNT - 1 - index : index;
        return start + position * (starSize + starSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - starSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            buildStar(starLeft(i), top, starSize);
            canvas.drawPath(starPath, i < rating ? filledPaint : emptyPaint);
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, alternating outer and inner radius (0.4 of outer),
            // starting at -90 degrees so the first tip points up.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) starPath.moveTo(x, y);
            else starPath.lineTo(x, y);
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-clickable or disabled bar falls back to plain View handling and never changes the
        // rating.
        if (!isClickable() || !isEnabled()) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        // Returning true on DOWN keeps the rest of the gesture coming here; moves only show the
        // pressed state.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            setPressed(true);
            return true;
        }
        if (action == MotionEvent.ACTION_CANCEL) {
            setPressed(false);
            return true;
        }
        if (action == MotionEvent.ACTION_UP) {
            setPressed(false);
            // Only the release position counts: a drag from star 2 that ends on star 4 picks 4.
            int picked = starAt(event.getX());
            // 0 means the release was outside every hit zone; the rating stays and the event is
            // still consumed.
            if (picked > 0) {
                setRating(picked);
                // performClick runs any click listener and the accessibility click event before
                // the rating listener is told.
                performClick();
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChanged(picked);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** The 1-based star under [x] (the nearest one for taps between stars), or 0 outside the row. */
    private int starAt(float x) {
        for (int i = 0; i < STAR_COUNT; i++) {
            // Each zone widens the star by half the spacing on both sides, so zones touch: with
            // the numbers above, star 1 covers x 0 to 40 and star 2 covers 40 to 80.
            float left = starLeft(i) - starSpacing / 2f;
            if (x >= left && x < left + starSize + starSpacing) {
                return i + 1;
            }
        }
        return 0;
    }
}
