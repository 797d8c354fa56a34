/*
 * Wraps an image with fixed dimensions and a crop rectangle. The size passed at construction
 * overrides the wrapped image's width and height, and a null size keeps them. Every crop set
 * through b is clamped to the frame, and l1 hands out copies of it.
 */
package androidx.camera.core;

import android.graphics.Rect;
import android.util.Size;

public final class m1 extends x {
    public final int e;
    public final int f;
    public Rect d;
    public final v0 c;

    public m1(w0 image, Size size, v0 imageInfo) {
        super(image);
        if (size == null) {
            // Reads the wrapped image's size once; later changes to that image do not affect these
            // values.
            this.e = super.getWidth();
            this.f = super.getHeight();
        } else {
            this.e = size.getWidth();
            this.f = size.getHeight();
        }
        this.c = imageInfo;
    }

    @Override // androidx.camera.core.x
    public final synchronized Rect l1() {
        Rect rect;
        rect = this.d;
        if (rect == null) {
            rect = new Rect(0, 0, getWidth(), getHeight());
        } else {
            rect = new Rect(rect);
        }
        return rect;
    }

    /**
     * Stores a copy clamped to the frame. Example: on a 640 by 480 frame, the rect 600,400,700,500
     * becomes 600,400,640,480, and 700,0,800,10 has no overlap, so it becomes empty. A null
     * argument clears the crop.
     */
    public final synchronized void b(Rect rect) {
        if (rect != null) {
            rect = new Rect(rect);
            if (!rect.intersect(0, 0, getWidth(), getHeight())) {
                rect.setEmpty();
            }
        }
        this.d = rect;
    }

    @Override // androidx.camera.core.x
    public final v0 u0() {
        return this.c;
    }

    @Override // androidx.camera.core.x
    public final synchronized int getHeight() {
        return this.f;
    }

    @Override // androidx.camera.core.x
    public final synchronized int getWidth() {
        return this.e;
    }
}
