/*
 * Paints a ticket shape under its children on each onDraw. It builds a rounded rectangle,
 * subtracts a circle centred on each side edge at the cut-out height, then fills that path,
 * strokes it, and can draw a dashed line across. Each setter stores its value and calls
 * invalidate, so the next onDraw uses it. The corner radius also feeds the outline provider, which
 * shapes the elevation shadow. The paints, path and rect are fields kept across draws.
 */
package com.zomato.ui.lib.atom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/**
 * Container drawn as a ticket: a rounded card whose left and right edges have semicircular
 * cut-outs (scallops) at scallopPositionPercent of its height, with an optional dashed divider
 * joining them. Border type 0 draws a solid border, any other type a dashed one.
 * setBackgroundColor sets the ticket fill rather than a background drawable.
 */
public class ZTicketBackground extends FrameLayout {

    /**
     * Reused by every onDraw instead of being created per frame; the colours and path effect are
     * set on them just before each draw.
     */
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    private int ticketBackgroundColor = Color.WHITE;
    private int borderColor = Color.TRANSPARENT;
    /**
     * Defaults to 1, so a new view gets a dashed border, but it stays invisible until
     * setBorderColor replaces the transparent default.
     */
    private int borderType = 1;
    private int scallopRadius;
    /**
     * A share of the view's height, not clamped; 50 puts both cut-outs at the vertical middle.
     */
    private float scallopPositionPercent = 50f;
    private boolean showDivider = true;
    private int cornerRadius;

    public ZTicketBackground(Context context) {
        this(context, null);
    }

    public ZTicketBackground(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTicketBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ViewGroups skip onDraw by default, so without this the ticket would never be painted.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        // 8dp and 4dp in pixels; at density 2.0 that gives a 16px scallop radius and an 8px corner
        // radius.
        scallopRadius = Math.round(8 * density);
        cornerRadius = Math.round(4 * density);
        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(density);
        // The dashes are 4dp on and 4dp off; onDraw also lends this effect to the border when
        // borderType is not 0.
        dividerPaint.setPathEffect(new DashPathEffect(new float[]{4 * density, 4 * density}, 0));
        // The outline is the plain rounded rectangle, so the elevation shadow does not follow the
        // scallops.
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads cornerRadius each time the outline is asked for, which is why
                // setCornerRadius invalidates the outline.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
            }
        });
    }

    public void setTicketBackgroundColor(int color) {
        ticketBackgroundColor = color;
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        // Routes the colour to the ticket fill, leaving the View's background drawable untouched.
        setTicketBackgroundColor(color);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    /**
     * 0 gives a solid border and any other value a dashed one; the change is read in onDraw.
     */
    public void setmBorderType(int type) {
        borderType = type;
        invalidate();
    }

    /**
     * The shadow takes its shape from the rounded-rect outline provider set in the constructor.
     */
    public void setTicketElevation(float elevation) {
        setElevation(elevation);
    }

    public int getScallopRadius() {
        return scallopRadius;
    }

    public void setScallopRadius(int radius) {
        scallopRadius = radius;
        invalidate();
    }

    public float getScallopPositionPercent() {
        return scallopPositionPercent;
    }

    public void setScallopPositionPercent(float percent) {
        scallopPositionPercent = percent;
        invalidate();
    }

    public boolean getShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean show) {
        showDivider = show;
        invalidate();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        // The outline is cached until invalidated, so without this the shadow would keep the old
        // radius.
        invalidateOutline();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the rectangle by half the stroke so the border stays inside the view; a 2px
        // stroke gives a 1px inset.
        float inset = borderPaint.getStrokeWidth() / 2f;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // For example, a height of 200 at 50 percent gives y = 100.
        float scallopY = getHeight() * scallopPositionPercent / 100f;

        path.reset();
        path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        // Each circle is centred on an edge, so only half of it lies inside and a semicircular
        // notch remains; a radius of 0 or less skips the cut-outs.
        if (scallopRadius > 0) {
            Path cuts = new Path();
            cuts.addCircle(0, scallopY, scallopRadius, Path.Direction.CW);
            cuts.addCircle(getWidth(), scallopY, scallopRadius, Path.Direction.CW);
            // DIFFERENCE removes both circles from the rounded rectangle, so the fill and the
            // border both follow the notches.
            path.op(cuts, Path.Op.DIFFERENCE);
        }

        fillPaint.setColor(ticketBackgroundColor);
        canvas.drawPath(path, fillPaint);

        borderPaint.setColor(borderColor);
        // Solid when null, otherwise the same dash pattern as the divider.
        borderPaint.setPathEffect(borderType == 0 ? null : dividerPaint.getPathEffect());
        canvas.drawPath(path, borderPaint);

        if (showDivider) {
            dividerPaint.setColor(borderColor);
            // Spans from 1.5 radii in from each edge; with radius 16 and width 300 it runs from 24
            // to 276, leaving 8px past each notch.
            canvas.drawLine(scallopRadius * 1.5f, scallopY, getWidth() - scallopRadius * 1.5f, scallopY, dividerPaint);
        }
        // Children are drawn later in dispatchDraw, so they sit on top of the ticket.
        super.onDraw(canvas);
    }
}
