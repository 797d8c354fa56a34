/*
 * Shared state for an animated route drawn as two map polylines, each driven by its own
 * AnimatorSet. The route animator calls setRouteIncreaseForward to grow the primary line point by
 * point, and end listeners act on both lines. cancelAndRemove stops both sets and takes both lines
 * off the map.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.AnimatorSet;
import android.content.Context;

import com.zomato.commons.ZLatLng;

import java.util.List;

import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

public final class PolylineAnimationState {
    public final Context context;
    public AnimatorSet primaryAnimator;
    public Polyline primaryPolyline;
    public AnimatorSet secondaryAnimator;
    public Polyline secondaryPolyline;
    public PolylineOptions polylineOptions;
    /** Set by cancelAndRemove; the end listeners then stop handing over between the two sets. */
    public boolean removed;

    public PolylineAnimationState(Context context) {
        this.context = context;
    }

    /**
     * Property setter driven by the route ObjectAnimator ("routeIncreaseForward"): extends the
     * primary line to the animated point.
     */
    public final void setRouteIncreaseForward(ZLatLng latLng) {
        // Calls made before the primary polyline exists, or with a null point, do nothing.
        if (primaryPolyline == null || latLng == null) {
            return;
        }
        List<com.google.android.gms.maps.model.LatLng> points = primaryPolyline.getPoints();
        points.add(latLng.toLatLng());
        // The extended list goes back through setPoints, which is the call that updates the drawn
        // line.
        primaryPolyline.setPoints(points);
    }

    public final void cancelAndRemove() {
        // Set first, so listeners fired by end() below can already see it.
        removed = true;
        AnimatorSet animatorSet = this.primaryAnimator;
        if (animatorSet != null) {
            // Sets are ended before the polylines are removed, so end callbacks such as
            // PolylineAnimatorListener's still act on live lines. cancel follows end on the same
            // set.
            animatorSet.end();
            this.primaryAnimator.cancel();
        }
        AnimatorSet animatorSet2 = this.secondaryAnimator;
        if (animatorSet2 != null) {
            animatorSet2.end();
            this.secondaryAnimator.cancel();
        }
        Polyline polyline = this.primaryPolyline;
        if (polyline != null) {
            polyline.remove();
        }
        Polyline polyline2 = this.secondaryPolyline;
        if (polyline2 != null) {
            polyline2.remove();
        }
        if (this.polylineOptions != null) {
            this.polylineOptions = null;
        }
    }
}
