package com.zomato.ui.atomiclib.utils.video.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** Share (0..1) of the view's area that lies inside the parent's bounds. */
    public static float visibleAreaRatio(ViewParent parent, View view) {
        return getVisibleAreaRatio(0, view, parent);
    }

    /**
     * Share (0..1) of the view's area that lies inside the parent's bounds, less excludedArea
     * (in square pixels, for example a part covered by an overlapping view).
     */
    public static float getVisibleAreaRatio(int excludedArea, View view, ViewParent parent) {
        if (view == null || !(parent instanceof ViewGroup)) {
            return 0f;
        }
        ViewGroup group = (ViewGroup) parent;
        Rect rect = new Rect();
        view.getDrawingRect(rect);
        float total = rect.width() * (float) rect.height();
        if (total <= 0f) {
            return 0f;
        }
        try {
            group.offsetDescendantRectToMyCoords(view, rect);
        } catch (IllegalArgumentException notADescendant) {
            return 0f;
        }
        if (!rect.intersect(0, 0, group.getWidth(), group.getHeight())) {
            return 0f;
        }
        float visible = rect.width() * (float) rect.height() - excludedArea;
        return visible <= 0f ? 0f : visible / total;
    }
}
