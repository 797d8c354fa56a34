package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.camera.core.impl.utils.Threads;
import androidx.core.content.ContextCompat;

import com.application.zomato.R;

/**
 * Shared view helpers: drawables of resources (a colour resource gives a drawable of that
 * colour), the styleable attribute sets some views read by index, and the main-thread check of
 * the camera controller.
 */
public final class CartButtonStyleables {

    public static final int[] RippleBackground = R.styleable.RippleBackground;
    public static final int[] OverflowPagerIndicatorV2 = R.styleable.OverflowPagerIndicatorV2;
    public static final int[] MultipleStackedImageView = R.styleable.MultipleStackedImageView;
    public static final int[] ZTriangle = R.styleable.ZTriangle;
    public static final int[] NitroZSeparator = R.styleable.NitroZSeparator;
    /** The attribute set of GenericCartButton. */
    public static final int[] styleable = R.styleable.GenericCartButton;

    private CartButtonStyleables() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getPlaceholderDrawable(Context context, int colorResId) {
        return ContextCompat.getDrawable(context, colorResId);
    }

    public static Drawable getColor(Context context, int colorResId) {
        return ContextCompat.getDrawable(context, colorResId);
    }

    /** Throws IllegalStateException off the main thread. */
    public static void checkMainThread() {
        Threads.checkMainThread();
    }
}
