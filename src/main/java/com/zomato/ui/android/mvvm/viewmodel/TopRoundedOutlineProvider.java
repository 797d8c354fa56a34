/*
 * Mirror of the bottom-extended outline: the rounded rectangle starts one radius above the view's
 * top, so only the bottom two corners show rounded.
 */
package com.zomato.ui.android.mvvm.viewmodel;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class TopRoundedOutlineProvider extends ViewOutlineProvider {
    public final float radius;

    public TopRoundedOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        // E.g. radius 16 puts the top edge at -16, outside the view.
        outline.setRoundRect(0, (int) (0.0f - this.radius), view.getWidth(), view.getHeight(), this.radius);
    }
}
