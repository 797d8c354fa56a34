/*
 * Called by a MultiProcessor for each newly seen barcode. It builds a fresh BarcodeGraphic on the
 * shared overlay and wraps it in a BarcodeTracker, so each barcode gets its own graphic and color.
 * The context is passed through and must implement BarcodeUpdateListener, or create throws.
 */
package com.application.zomato.qrScanner.view.barcode;

import android.content.Context;

import com.application.zomato.qrScanner.view.GraphicOverlay;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

public final class BarcodeTrackerFactory implements MultiProcessor.Factory<Barcode> {
    public Context context;
    public GraphicOverlay<BarcodeGraphic> mGraphicOverlay;

    public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> barcodeGraphicOverlay, Context context) {
        this.mGraphicOverlay = barcodeGraphicOverlay;
        this.context = context;
    }

    @Override
    public final Tracker<Barcode> create(Barcode barcode) {
        // The graphic and tracker get the same overlay, so the tracker's adds and removes and the
        // graphic's scale reads refer to one view.
        BarcodeGraphic barcodeGraphic = new BarcodeGraphic(this.mGraphicOverlay);
        return new BarcodeTracker(this.mGraphicOverlay, barcodeGraphic, this.context);
    }
}
