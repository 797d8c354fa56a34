/*
 * Keeps one shared, lazily created holder for two route polylines on a Google map, the options
 * used to build them, and their animator sets. setRouteIncreaseForward grows the primary line by
 * one point per call. reset stops both animators, removes both lines from the map and drops the
 * shared instance, so the next getInstance call returns a new, empty manager.
 */
package com.zomato.crystal.data;

import android.animation.AnimatorSet;

import com.application.zomato.R;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.zomato.commons.ZLatLng;
import com.zomato.commons.helpers.ResourceHelper;

import java.util.List;

/*
 * Singleton holding the route polylines and their animators.
 */
public final class PolylineManager {

    public static PolylineManager instance;

    /**
     * These colors are read once, when the class loads, and the faded one applies an alpha of 0.5
     * to its resource color.
     */
    public static final int fadedBlueColor = ResourceHelper.getColorWithAlpha(0.5f, R.color.sushi_blue_200);
    public static final int solidBlueColor = ResourceHelper.getColor(R.color.sushi_blue_600);

    public Polyline primaryPolyline;
    public Polyline secondaryPolyline;

    public PolylineOptions polylineOptions;

    public AnimatorSet primaryAnimator;
    public AnimatorSet secondaryAnimator;


    public static PolylineManager getInstance() {

        if (instance == null) {
            instance = new PolylineManager();
        }
        return instance;
    }

    /**
     * Property setter driven by the route ObjectAnimator ("routeIncreaseForward"): extends the
     * background route line to the animated point.
     */
    public final void setRouteIncreaseForward(ZLatLng latLng) {
        if (primaryPolyline == null || latLng == null) {
            return;
        }
        // The new point is appended to the fetched list, and the whole list is then passed back
        // through setPoints so that the map draws the longer line.
        List<com.google.android.gms.maps.model.LatLng> points = primaryPolyline.getPoints();
        points.add(latLng.toLatLng());
        primaryPolyline.setPoints(points);
    }

    public final void reset() {

        if (primaryAnimator != null) {
            // Calling end first moves each animated property to its final value and fires the end
            // listeners before cancel runs.
            primaryAnimator.end();
            primaryAnimator.cancel();
        }

        if (secondaryAnimator != null) {
            secondaryAnimator.end();
            secondaryAnimator.cancel();
        }

        if (primaryPolyline != null) {
            primaryPolyline.remove();
        }

        if (secondaryPolyline != null) {
            secondaryPolyline.remove();
        }

        if (polylineOptions != null) {
            polylineOptions = null;
        }

        // Only the static reference is cleared, and this object's own fields keep whatever they
        // held.
        instance = null;
    }

}
