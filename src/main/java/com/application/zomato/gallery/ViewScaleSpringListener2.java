/*
 * Drives a view's scale from a rebound spring, with the view scaling about a pivot given at
 * construction.
 */
package com.application.zomato.gallery;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;

// Scales the view around a fixed pivot as the spring position changes.
public final class ViewScaleSpringListener2 extends SimpleSpringListener {
    public final View view;
    public final float pivotX, pivotY;

    public ViewScaleSpringListener2(View v, float x, float y)
    {
        view = v;
        pivotX = x;
        pivotY = y;
    }

    @Override
    public final void onSpringUpdate(Spring spring) {
        float val = (float) spring.getCurrentValue();
        // The pivot is reapplied on each update, so the scale stays centered on it even if
        // something else moved it.
        view.setPivotX(pivotX);
        view.setPivotY(pivotY);
        // The spring's value is used as the scale for both axes, e.g. 0.5 halves the view about
        // the pivot and 1.0 restores it.
        view.setScaleX(val);
        view.setScaleY(val);
    }

    @Override
    public final void onSpringAtRest(Spring spring)
    {
    }
}
