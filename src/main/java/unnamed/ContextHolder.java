package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Holds the context of a request weakly, so a pending request does not keep it alive.
 */
public final class ContextHolder {
    public final WeakReference<Context> contextRef;

    public ContextHolder(final Context context) {
        this.contextRef = new WeakReference<>(context);
    }
}
