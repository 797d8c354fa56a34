/*
 * Draws a row of five circles whose fill shows a fractional rating: a gold gradient covers the
 * rated part, grey covers the rest, and the result is masked to the circle shapes. onMeasure
 * computes the size from the circle diameter and a resource margin, and as a side effect writes
 * the startX/endX/startY/endY bounds that getCircleCenterX and onDraw read, so a measure pass must
 * precede drawing. onDraw paints the bar into one offscreen bitmap, the white circles into
 * another, then composites them onto the view canvas with DST_IN. setRating only redraws, while
 * setCircleWidthPX triggers a new layout because the size depends on the diameter.
 */
package com.zomato.ui.android.nitro.ratingBar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceHelper;

public class NitroRatingView extends View {

    /**
     * Value drawn by onDraw; the whole part counts full circles and the fraction fills part of the
     * next one.
     */
    public double rating = 0;
    /**
     * The four bounds are written by getTotalWidth and getTotalHeight during measure; they stay 0
     * until then.
     */
    public int startX = 0;
    public int endX = 0;
    public int startY = 0;
    public int endY = 0;
    /**
     * Diameter of each circle in pixels; set via setCircleWidthPX.
     */
    public int circleWidthPx = 0;
    /**
     * Gap between neighbouring circles, recomputed in getTotalWidth as twice the margin.
     */
    public int circleSpacing = 0;

    public NitroRatingView(Context context) {
        super(context);
    }

    public NitroRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private double getRating() {
        return rating;
    }

    private int getTotalHeight() {
        int topMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_rating_circle_margin);
        int bottomMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_rating_circle_margin);
        // With margin 4 and diameter 20 the height is 28, startY is 4 and endY is 24, so the bar
        // rectangles span exactly one diameter.
        int actualHeight = topMargin + circleWidthPx + bottomMargin;
        startY = topMargin;
        endY = actualHeight - bottomMargin;
        return actualHeight;
    }

    private int getTotalWidth() {
        int leftMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_rating_circle_margin);
        int rightMargin = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_rating_circle_margin);
        circleSpacing = 2 * ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_rating_circle_margin);
        // With margin 4 and diameter 20: spacing 8, width 4+100+32+4 = 140, startX 4 and endX 136,
        // which is the right edge of the fifth circle.
        int actualWidth = leftMargin + circleWidthPx*5 + circleSpacing*4 + rightMargin;
        startX = leftMargin;
        endX = actualWidth-rightMargin;
        return actualWidth;
    }

    // x coordinate of the centre of the circle at the given 1-based position
    public final int getCircleCenterX(int position) {
        // With startX 4, diameter 20 and spacing 8, position 1 gives 14 and position 3 gives
        // 4+40+16+10 = 70.
        return startX + (position-1)*circleWidthPx + (position-1)*circleSpacing + circleWidthPx/2;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int layoutDirection = getLayoutDirection();
        // Both bitmaps are allocated at full canvas size on every draw; this one receives the
        // white circles that later act as the mask.
        Bitmap yellowStarsMask = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas greyStarsCanvas = new Canvas(yellowStarsMask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);

        greyStarsCanvas.drawCircle(getCircleCenterX(1), canvas.getHeight()/2, circleWidthPx/2, paint);
        greyStarsCanvas.drawCircle(getCircleCenterX(2), canvas.getHeight()/2, circleWidthPx/2, paint);
        greyStarsCanvas.drawCircle(getCircleCenterX(3), canvas.getHeight()/2, circleWidthPx/2, paint);
        greyStarsCanvas.drawCircle(getCircleCenterX(4), canvas.getHeight()/2, circleWidthPx/2, paint);
        greyStarsCanvas.drawCircle(getCircleCenterX(5), canvas.getHeight()/2, circleWidthPx/2, paint);

        Bitmap maskedYellowCanvas = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas yellowCanvas = new Canvas(maskedYellowCanvas);
        double rating = getRating();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        int filledEndX;
        int greyStartX;
        int greyEndX;

        if (layoutDirection == LAYOUT_DIRECTION_LTR) {
            // A whole rating ends at the right edge of its last circle, e.g. 3.0 gives 4+60+16 =
            // 80; a fractional one adds the full gap plus the fraction of the next diameter, e.g.
            // 2.5 gives 4+40+16+10 = 70, the centre of the third circle.
            filledEndX = ((rating - Math.floor(rating) ==  0) ? (int)(startX + Math.floor(rating)*circleWidthPx + (Math.floor(rating) - 1)*circleSpacing) : (int)(startX + Math.floor(rating)*circleWidthPx + Math.floor(rating)*circleSpacing + (rating - Math.floor(rating))*circleWidthPx));
            greyStartX = filledEndX;
            greyEndX = endX;
            paint.setShader(new LinearGradient(startX, canvas.getHeight()/2, filledEndX, canvas.getHeight()/2, ResourceHelper.getColor(R.color.gold_light_gradient), ResourceHelper.getColor(R.color.gold_dark_gradient), Shader.TileMode.MIRROR));
        }
        else {
            // In right-to-left layouts the gold rectangle spans the whole row and the grey
            // rectangle is painted over its left part, so the gold shows from greyEndX to endX.
            filledEndX = endX;
            // Mirrors the left-to-right formula from endX, e.g. 3.0 gives 136-60-16 = 60, the left
            // edge of the third circle from the right.
            greyEndX = (rating - Math.floor(rating) ==  0? (int)(endX - Math.floor(rating)*circleWidthPx - (Math.floor(rating) - 1)*circleSpacing) : (int)(endX - Math.floor(rating)*circleWidthPx - Math.floor(rating)*circleSpacing - (rating - Math.floor(rating))*circleWidthPx));
            greyStartX = startX;
            // The gradient colours are swapped so the light end sits at the rightmost edge, the
            // side where filling starts in this direction.
            paint.setShader(new LinearGradient(greyEndX, canvas.getHeight()/2, filledEndX, canvas.getHeight()/2, ResourceHelper.getColor(R.color.gold_dark_gradient), ResourceHelper.getColor(R.color.gold_light_gradient), Shader.TileMode.MIRROR));
        }
        yellowCanvas.drawRect(new Rect(startX, startY, filledEndX, endY), paint);

        Paint subtractPaint = new Paint();
        subtractPaint.setColor(ResourceHelper.getColor(R.color.z_color_rating_grey));
        // Painted after the gold rectangle, so where the two overlap in right-to-left mode the
        // grey covers the gold.
        yellowCanvas.drawRect(new Rect(greyStartX, startY, greyEndX, endY), subtractPaint);

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawBitmap(maskedYellowCanvas, 0, 0, p);

        // keep only the parts of the bar that lie inside the circles
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(yellowStarsMask, 0, 0, p);

        p.setXfermode(null);
        // Places the view on a hardware layer, which is where the DST_IN blend above composites.
        setLayerType(View.LAYER_TYPE_HARDWARE, p);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // resolveSize keeps the computed size unless the measure spec limits it; calling the two
        // helpers here is also what sets the bounds fields.
        setMeasuredDimension(resolveSize(getTotalWidth(), widthSpec), resolveSize(getTotalHeight(), heightSpec));
    }

    public void setRating(double rating) {
        this.rating = rating;
        // Only a redraw is requested because the rating does not change the measured size.
        invalidate();
    }

    public void setCircleWidthPX(int starWidthPX) {
        this.circleWidthPx = starWidthPX;
        // A layout pass is needed because the diameter feeds both the measured size and the bounds
        // computed during measure.
        requestLayout();
    }
}
