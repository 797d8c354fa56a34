/*
 * Supplies view outlines with rounded corners of a fixed radius; the rectangle runs past the
 * view's bottom edge, so only the top two corners appear rounded inside the view.
 */
package com.zomato.ui.android.mvvm.viewmodel;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class BottomRoundedOutlineProvider extends ViewOutlineProvider {
    public final float radius;

    public BottomRoundedOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        int width = view.getWidth();
        float height = (float) view.getHeight();
        float cornerRadius = this.radius;
        // The bottom is pushed down by one radius to hide the lower corners, e.g. height 100 and
        // radius 16 give a bottom of 116.
        outline.setRoundRect(0, 0, width, (int) (height + cornerRadius), cornerRadius);
    }
}
