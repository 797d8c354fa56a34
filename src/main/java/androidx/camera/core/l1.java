/*
 * Wraps another image reader and serializes every call to it under a single lock. Each image
 * acquired through b or d is passed through c, which counts it and wraps it in an o1 carrying the
 * listener f, so the j1 built on this reader sees each tracked image. Listeners registered through
 * f are wrapped in k1 before they reach the inner reader. The surface is captured once at
 * construction, and close releases it before closing the inner reader.
 */
package androidx.camera.core;

import android.view.Surface;

import java.util.concurrent.Executor;

public final class l1 implements androidx.camera.core.impl.c0 {
    /**
     * The lock that guards every delegating call and the counting in c.
     */
    public final Object a = new Object();
    public final androidx.camera.core.impl.c0 d;
    public final Surface e;
    /**
     * Counts the images wrapped by c. It is incremented under the lock and declared volatile so
     * that other threads can read it.
     */
    public volatile int b = 0;
    public volatile boolean c = false;
    /**
     * One shared listener instance, built with this reader, that is attached to every tracked
     * image.
     */
    public j1 f = new j1(this);

    public l1(androidx.camera.core.impl.c0 reader) {
        this.d = reader;
        // Taken once here; close releases this surface, while getSurface below asks the inner
        // reader on each call.
        this.e = reader.getSurface();
    }

    /**
     * A null image returns null without incrementing the count, so b and d return null whenever
     * the inner reader has no image.
     */
    public final o1 c(w0 image) {
        synchronized (this.a) {
            if (image == null) {
                return null;
            }
            this.b++;
            o1 trackedImage = new o1(image);
            trackedImage.a(this.f);
            return trackedImage;
        }
    }

    @Override // androidx.camera.core.impl.c0
    public final int a() {
        int result;
        synchronized (this.a) {
            result = this.d.a();
        }
        return result;
    }

    @Override // androidx.camera.core.impl.c0
    public final w0 b() {
        o1 image;
        synchronized (this.a) {
            // c runs inside this lock and also takes it; Java monitors are reentrant, so the
            // nested lock does not deadlock.
            image = c(this.d.b());
        }
        return image;
    }

    @Override // androidx.camera.core.impl.c0
    public final void close() {
        synchronized (this.a) {
            Surface surface = this.e;
            // The surface is released first and the inner reader closed afterwards, both under the
            // same lock.
            if (surface != null) {
                surface.release();
            }
            this.d.close();
        }
    }

    @Override // androidx.camera.core.impl.c0
    public final w0 d() {
        o1 image;
        synchronized (this.a) {
            image = c(this.d.d());
        }
        return image;
    }

    @Override // androidx.camera.core.impl.c0
    public final void e() {
        synchronized (this.a) {
            this.d.e();
        }
    }

    @Override // androidx.camera.core.impl.c0
    public final void f(androidx.camera.core.impl.c0.a listener, Executor executor) {
        synchronized (this.a) {
            // The listener is wrapped in a k1 bound to this reader rather than registered
            // directly; the executor is passed through unchanged.
            this.d.f(new k1(this, listener), executor);
        }
    }

    @Override // androidx.camera.core.impl.c0
    public final int getHeight() {
        int height;
        synchronized (this.a) {
            height = this.d.getHeight();
        }
        return height;
    }

    @Override // androidx.camera.core.impl.c0
    public final Surface getSurface() {
        Surface surface;
        synchronized (this.a) {
            surface = this.d.getSurface();
        }
        return surface;
    }

    @Override // androidx.camera.core.impl.c0
    public final int getWidth() {
        int width;
        synchronized (this.a) {
            width = this.d.getWidth();
        }
        return width;
    }
}
