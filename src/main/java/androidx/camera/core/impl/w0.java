package androidx.camera.core.impl;

import android.util.Size;

// Supplies three suggested sizes.
public abstract class w0 {
    /**
     * Subclasses decide which size each of the three getters returns.
     */
    public abstract Size a();

    public abstract Size b();

    public abstract Size c();
}
