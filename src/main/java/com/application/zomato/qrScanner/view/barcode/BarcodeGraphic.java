/*
 * Draws one detected barcode as a stroked box, with its raw value as text at the box's
 * bottom-left, mapping the bounding box from preview to overlay coordinates. Each new instance
 * takes the next of three colors from a static counter shared by all instances. mBarcode is
 * volatile because the tracker sets it from outside the drawing code while draw reads it.
 */
package com.application.zomato.qrScanner.view.barcode;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.application.zomato.qrScanner.view.GraphicOverlay;
import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeGraphic extends GraphicOverlay.Graphic {
    public static final int[] COLORS = new int[]{-16776961, -16711681, -16711936};
    public static int mCurrentColorIndex = 0;
    public volatile Barcode mBarcode;
    public Paint mBoxPaint;
    public Paint mTextPaint;

    public BarcodeGraphic(GraphicOverlay overlay) {
        super(overlay);
        // The counter advances before it is read, so the first graphic gets index 1, then 2, 0, 1
        // and so on.
        mCurrentColorIndex = (mCurrentColorIndex + 1) % COLORS.length;
        int selectedColor = COLORS[mCurrentColorIndex];
        this.mBoxPaint = new Paint();
        this.mBoxPaint.setColor(selectedColor);
        this.mBoxPaint.setStyle(Paint.Style.STROKE);
        this.mBoxPaint.setStrokeWidth(4.0f);
        this.mTextPaint = new Paint();
        this.mTextPaint.setColor(selectedColor);
        this.mTextPaint.setTextSize(36.0f);
    }

    @Override
    public final void draw(Canvas canvas) {
        // The volatile field is read once, so a single draw uses one barcode even if it is
        // replaced meanwhile.
        Barcode barcode = this.mBarcode;
        if (barcode != null) {
            RectF rect = new RectF(barcode.getBoundingBox());
            float left = rect.left;
            // When facing is 1, x is mirrored as overlay width minus scaled x; with width 1000,
            // factor 2 and left 100 that gives 800, otherwise 200.
            if (this.mOverlay.facing == 1) {
                left = ((float) this.mOverlay.getWidth()) - (this.mOverlay.widthScaleFactor * left);
            } else {
                left *= this.mOverlay.widthScaleFactor;
            }
            rect.left = left;
            rect.top *= this.mOverlay.heightScaleFactor;
            float right = rect.right;
            if (this.mOverlay.facing == 1) {
                right = ((float) this.mOverlay.getWidth()) - (this.mOverlay.widthScaleFactor * right);
            } else {
                right *= this.mOverlay.widthScaleFactor;
            }
            rect.right = right;
            rect.bottom *= this.mOverlay.heightScaleFactor;
            canvas.drawRect(rect, this.mBoxPaint);
            // The text baseline sits on the mapped bottom edge, starting at the mapped left edge.
            canvas.drawText(barcode.rawValue, rect.left, rect.bottom, this.mTextPaint);
        }
    }
}
