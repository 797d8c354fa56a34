/*
 * Gives app-wide access to resources through one static Context that must be set before most
 * calls. Only getColorByName and getColor check for a null context and return 0. Every other
 * method dereferences the context directly. getStyledColor is the one method that prefers the
 * context held in AppContextHolder.contextRef, so theme attributes resolve against that context's
 * theme. It falls back to the static context when that reference is empty or when reading from it
 * fails.
 */
package com.zomato.commons.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.application.zomato.R;
import com.zomato.commons.logging.CrashReporter;

import java.lang.ref.Reference;

public final class ResourceHelper {
    /**
     * Shared by every method here, so it should hold a long-lived context; a null value breaks all
     * methods except the two that check for it.
     */
    public static Context context;

    public static int getColorByName(String colorName) {
        if (TextUtils.isEmpty(colorName) || context == null) {
            return 0;
        }
        // The name is trimmed and lower-cased first, so " Green " and "GREEN" both match "green".
        switch (colorName.trim().toLowerCase()) {
            case "green":
                return context.getResources().getColor(R.color.z_color_green);
            case "dark-blue":
                return context.getResources().getColor(R.color.z_text_color);
            case "pink":
                return context.getResources().getColor(R.color.color_pink_separator);
            case "gold":
                return context.getResources().getColor(R.color.z_color_gold_type);
            case "black":
                return context.getResources().getColor(R.color.sushi_color_black);
            case "grey":
                return context.getResources().getColor(R.color.z_color_grey);
            case "light-gold":
                return context.getResources().getColor(R.color.z_gold_color);
            case "light-blue":
                return context.getResources().getColor(R.color.blue_light_gradient);
            case "light-grey":
                return context.getResources().getColor(R.color.z_color_divider);
            case "light-orange":
                return context.getResources().getColor(R.color.color_light_orange);
            case "teal-500":
                return context.getResources().getColor(R.color.sushi_teal_500);
            case "orange":
                return context.getResources().getColor(R.color.runnr_orange);
            case "dark-red":
                return context.getResources().getColor(R.color.color_red_dark);
            case "dark-grey":
                return context.getResources().getColor(R.color.z_color_divider);
            case "red":
                return context.getResources().getColor(R.color.z_color_error_red);
            case "light-red":
                return context.getResources().getColor(R.color.color_light_red);
            case "blue-500":
                return context.getResources().getColor(R.color.sushi_blue_500);
            case "green-500":
                return context.getResources().getColor(R.color.sushi_green_500);
            case "red-500":
                return context.getResources().getColor(R.color.sushi_red_500);
            case "blue":
                return context.getResources().getColor(R.color.z_color_blue);
            case "white":
                return context.getResources().getColor(R.color.color_white);
            // Any unrecognised name, such as "purple", gets the same resource as "dark-blue"
            // rather than 0.
            default:
                return context.getResources().getColor(R.color.z_text_color);
        }
    }

    public static float getDimension(int dimen) {
        return context.getResources().getDimension(dimen);
    }

    public static int getDimensionPixelSize(int dimen) {
        return context.getResources().getDimensionPixelSize(dimen);
    }

    public static int getDimensionPixelOffset(int val) {
        return context.getResources().getDimensionPixelOffset(val);
    }

    /**
     * Truncates the float dimension, so 12.7 px becomes 12. getDimensionPixelSize instead rounds
     * and keeps a non-zero size at least 1 px.
     */
    public static int getDimensionAsInt(int dimen) {
        return (int) context.getResources().getDimension(dimen);
    }

    public static String getString(int id) {
        return context.getResources().getString(id);
    }

    public static String getStringWithInt(int resId, int val) {
        return context.getResources().getString(resId, val);
    }


    public static String getFormattedString(int resId, Object... values) {
        return context.getResources().getString(resId, values);
    }

    /**
     * Copies the static field into a local, so the null check and the lookup see the same
     * reference.
     */
    public static int getColor(int val) {
        Context context = ResourceHelper.context;
        if (context == null) {
            return 0;
        }
        return context.getResources().getColor(val);
    }

    public static Drawable getDrawable(int id) {
        return context.getDrawable(id);
    }

    public static DisplayMetrics getDisplayMetrics() {
        return context.getResources().getDisplayMetrics();
    }

    public static float getFloatValue(int dimen) {
        TypedValue typedValue = new TypedValue();
        // Passing true resolves references, so a dimen or value that points at another resource
        // yields the final value before getFloat reads it.
        context.getResources().getValue(dimen, typedValue, true);
        return typedValue.getFloat();
    }

    public static int getStyledColor(int id) {
        final int[] attrs = {id};
        TypedArray ta;
        try {
            // A cleared weak or soft reference returns null from get(), which sends the lookup to
            // the static context.
            Reference currentActivity = AppContextHolder.contextRef;
            if (currentActivity != null && currentActivity.get() != null) {
                ta = AppContextHolder.contextRef.get().obtainStyledAttributes(attrs);
            } else {
                ta = context.obtainStyledAttributes(attrs);
            }
        } catch (Throwable t) {
            // Any Throwable, not only an exception, is reported and the lookup is retried once
            // with the static context; a failure on that retry propagates.
            CrashReporter.logException(t);
            ta = context.obtainStyledAttributes(attrs);
        }

        // If the attribute holds no color, black from the static context is returned instead.
        int ret = ta.getColor(0, getColor(android.R.color.black));
        // The TypedArray must be recycled after use and must not be read after this line.
        ta.recycle();
        return ret;
    }

    public static int getColorWithAlpha(float alpha, int color) {
        int baseColor = context.getResources().getColor(color);
        // Alpha is a 0–1 fraction scaled to 0–255 and truncated, so 0.5 gives 127. Values outside
        // 0–1 fall outside 0–255, which setAlphaComponent rejects with IllegalArgumentException.
        return androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, (int) (alpha * 255.0F));
    }

    public static Context getContext() {
        return context;
    }
}
