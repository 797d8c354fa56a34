/*
 * Evaluator for animating a map position. Latitude and longitude are each interpolated linearly by
 * the fraction. Both endpoint values must be ZLatLng or the casts fail.
 */
package com.calvizo.calvizoCommonsKit.base.gms;

import android.animation.TypeEvaluator;

import com.zomato.commons.ZLatLng;

public final class LatLngEvaluator implements TypeEvaluator {
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        ZLatLng start = (ZLatLng) startValue;
        ZLatLng end = (ZLatLng) endValue;
        double startLatitude = start.getLatitude();
        double d = fraction;
        // With start 10, end 20 and fraction 0.25: (20 − 10) × 0.25 + 10 = 12.5.
        double latitude = (end.getLatitude() - startLatitude) * d + startLatitude;
        double startLongitude = start.getLongitude();
        double longitude = (end.getLongitude() - startLongitude) * d + startLongitude;
        return new ZLatLng(latitude, longitude);
    }
}
