/*
 * Returns the drawable of a resource id through ContextCompat, which resolves it with the
 * context's theme.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

public final class DrawableHelper {

    private DrawableHelper() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
