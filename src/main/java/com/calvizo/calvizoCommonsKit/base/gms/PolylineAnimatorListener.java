/*
 * On animation end, paints the secondary polyline in the given color and gives it the primary
 * polyline's points, so the two lines match. Only the end callback does any work.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.Animator;

public final class PolylineAnimatorListener implements Animator.AnimatorListener {
    public final PolylineAnimationState polylineState;
    public final int color;

    public PolylineAnimatorListener(PolylineAnimationState state, int color) {
        this.polylineState = state;
        this.color = color;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Expects both polylines in the shared state to be non-null when the animation ends.
        this.polylineState.secondaryPolyline.setColor(this.color);
        PolylineAnimationState state = this.polylineState;
        state.secondaryPolyline.setPoints(state.primaryPolyline.getPoints());
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
