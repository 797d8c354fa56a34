/*
 * Draws a set of graphics over a camera preview, scaling from preview coordinates to the view's
 * own canvas. Other threads add or remove graphics while holding lock and then request a redraw;
 * onDraw takes the same lock, recomputes the scale factors from the preview size, and asks each
 * graphic to draw itself. Graphics read the scale factors and facing back to map their
 * coordinates.
 */
package com.application.zomato.qrScanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    /**
     * Guards mGraphics and the scale factors between writer threads and onDraw.
     */
    public final Object lock = new Object();
    /**
     * A graphic added twice is held once, and draw order is unspecified.
     */
    public HashSet<T> mGraphics = new HashSet();
    public int mPreviewHeight;
    public int mPreviewWidth;
    public int facing = 0;
    public float heightScaleFactor = 1.0f;
    public float widthScaleFactor = 1.0f;

    public static abstract class Graphic {
        public GraphicOverlay mOverlay;

        public abstract void draw(Canvas canvas);

        public Graphic(GraphicOverlay overlay) {
            this.mOverlay = overlay;
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<T> getGraphics() {
        List<T> vector;
        synchronized (this.lock) {
            // Returns a snapshot copy, so callers can iterate without holding the lock.
            vector = new Vector(this.mGraphics);
        }
        return vector;
    }

    public float getWidthScaleFactor() {
        return this.widthScaleFactor;
    }

    public float getHeightScaleFactor() {
        return this.heightScaleFactor;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this.lock) {
            // While either preview dimension is 0, the previous factors stay (1.0 at start); a
            // 1080-wide canvas over a 540-wide preview gives a width factor of 2.0.
            if (!(this.mPreviewWidth == 0 || this.mPreviewHeight == 0)) {
                this.widthScaleFactor = ((float) canvas.getWidth()) / ((float) this.mPreviewWidth);
                this.heightScaleFactor = ((float) canvas.getHeight()) / ((float) this.mPreviewHeight);
            }
            Iterator it = this.mGraphics.iterator();
            while (it.hasNext()) {
                ((Graphic) it.next()).draw(canvas);
            }
        }
    }
}
