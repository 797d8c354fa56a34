/*
 * Linearly interpolates between two ZLatLng coordinates so that a property animator can move a map
 * point in a straight line from start to end.
 */
package com.zomato.crystal.data;

import android.animation.TypeEvaluator;

import com.zomato.commons.ZLatLng;

/**
 * {@link TypeEvaluator} that calculates the intermediate {@link ZLatLng} points of an animation.
 */
public final class LatLngEvaluator implements TypeEvaluator {

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {

        ZLatLng startLatLng = (ZLatLng) startValue;
        ZLatLng endLatLng = (ZLatLng) endValue;

        double progress = fraction;
        // Example: at fraction 0.25, latitude 10 to 20 gives (20 − 10) × 0.25 + 10 = 12.5.
        return new ZLatLng((endLatLng.getLatitude() - startLatLng.getLatitude()) * progress + startLatLng.getLatitude(),
                (endLatLng.getLongitude() - startLatLng.getLongitude()) * progress + startLatLng.getLongitude());
    }
}
