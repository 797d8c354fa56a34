/*
 * Follows one detected barcode across frames, showing its graphic on the overlay while it is seen
 * and removing it when it goes missing or tracking ends. The constructor requires the context to
 * implement BarcodeUpdateListener and throws RuntimeException otherwise. onNewItem only notifies
 * the host; the graphic first joins the overlay on the first onUpdate, which also stores the
 * latest barcode in it. Each overlay change is made under the overlay's lock and followed by
 * postInvalidate, which can request a redraw from any thread.
 */
package com.application.zomato.qrScanner.view.barcode;

import android.content.Context;

import com.application.zomato.qrScanner.view.GraphicOverlay;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;

public final class BarcodeTracker extends Tracker<Barcode> {
    public BarcodeUpdateListener listener;
    public BarcodeGraphic mGraphic;
    public GraphicOverlay<BarcodeGraphic> mOverlay;

    public interface BarcodeUpdateListener {
        void onBarcodeUpdated(Barcode barcode);
    }

    public BarcodeTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic, Context activityContext) {
        this.mOverlay = overlay;
        this.mGraphic = graphic;
        // Checked at construction so that onNewItem can call the listener without a null check.
        if (activityContext instanceof BarcodeUpdateListener) {
            this.listener = (BarcodeUpdateListener) activityContext;
            return;
        }
        throw new RuntimeException("Hosting activity must implement BarcodeUpdateListener");
    }

    @Override
    public final void onMissing(Detector.Detections<Barcode> detections) {
        GraphicOverlay graphicOverlay = this.mOverlay;
        BarcodeGraphic barcodeGraphic = this.mGraphic;
        // Removing under the lock keeps the set consistent with onDraw, which iterates under the
        // same lock.
        synchronized (graphicOverlay.lock) {
            graphicOverlay.mGraphics.remove(barcodeGraphic);
        }
        graphicOverlay.postInvalidate();
    }

    /**
     * Same steps as onMissing(): removes the graphic under the lock and requests a redraw.
     */
    @Override
    public final void onDone() {
        GraphicOverlay graphicOverlay = this.mOverlay;
        BarcodeGraphic barcodeGraphic = this.mGraphic;
        synchronized (graphicOverlay.lock) {
            graphicOverlay.mGraphics.remove(barcodeGraphic);
        }
        graphicOverlay.postInvalidate();
    }

    @Override
    public final void onNewItem(int id, Barcode barcode) {
        // Every new barcode is forwarded to the host unchanged, and nothing is drawn here.
        this.listener.onBarcodeUpdated(barcode);
    }

    @Override
    public final void onUpdate(Detector.Detections<Barcode> detections, Barcode barcode) {
        GraphicOverlay graphicOverlay = this.mOverlay;
        BarcodeGraphic barcodeGraphic = this.mGraphic;
        synchronized (graphicOverlay.lock) {
            // Adding to the set is idempotent, so repeated updates keep a single entry.
            graphicOverlay.mGraphics.add(barcodeGraphic);
        }
        graphicOverlay.postInvalidate();
        // The barcode is stored after the add, and the second redraw request comes after it, so a
        // following frame shows the new box.
        this.mGraphic.mBarcode = barcode;
        this.mGraphic.mOverlay.postInvalidate();
    }
}
