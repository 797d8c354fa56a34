/*
 * No-op callback that MapReadyListener passes to animateCamera; finishing or cancelling the
 * animation triggers nothing.
 */
package com.application.zomato.restaurant.map;

import com.google.android.gms.maps.GoogleMap;

public final class EmptyCancelableCallback implements GoogleMap.CancelableCallback {
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onFinish() {
    }
}
