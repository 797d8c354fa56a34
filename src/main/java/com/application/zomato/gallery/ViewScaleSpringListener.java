/*
 * Rebound spring listener that scales a view uniformly about a fixed pivot. On every update the
 * spring's current value becomes the scale factor. Nothing happens when the spring comes to rest.
 */
package com.application.zomato.gallery;

import android.view.View;

public final class ViewScaleSpringListener extends com.facebook.rebound.SimpleSpringListener {
    public final View view;
    public final float pivotX;
    public final float pivotY;

    public ViewScaleSpringListener(View view, float pivotX, float pivotY) {
        this.view = view;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    // Scales the view around the given pivot to the spring's current value
    @Override
    public final void onSpringUpdate(com.facebook.rebound.Spring spring) {
        float mappedValue = (float) spring.getCurrentValue();
        // The pivot is set on each update before scaling, so the view scales about this point.
        // Example: a value of 0.5 with pivot (40, 40) shrinks the view halfway toward that point.
        this.view.setPivotX(this.pivotX);
        this.view.setPivotY(this.pivotY);
        this.view.setScaleX(mappedValue);
        this.view.setScaleY(mappedValue);
    }

    @Override
    public final void onSpringAtRest(com.facebook.rebound.Spring atRest) {
    }
}
