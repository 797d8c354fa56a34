package com.application.zomato.qrScanner.view.barcode;

import android.content.Context;

import com.application.zomato.qrScanner.view.GraphicOverlay;
import com.google.android.gms.vision.d;

public final class BarcodeTrackerFactory implements com.google.android.gms.vision.c.b {
    public Context context;
    public GraphicOverlay<BarcodeGraphic> mGraphicOverlay;

    public BarcodeTrackerFactory(GraphicOverlay<BarcodeGraphic> barcodeGraphicOverlay, Context context) {
        this.mGraphicOverlay = barcodeGraphicOverlay;
        this.context = context;
    }

    @Override
    public final d a(Object obj) {
        // Each call pairs a fresh graphic with a fresh tracker on the shared overlay. The context
        // must implement BarcodeUpdateListener, or the tracker constructor throws.
        BarcodeGraphic barcodeGraphic = new BarcodeGraphic(this.mGraphicOverlay);
        return new BarcodeTracker(this.mGraphicOverlay, barcodeGraphic, this.context);
    }
}
