/*
 * Callback that reports whether the aerobar became visible or hidden.
 */
package com.zomato.ui.android.aerobar;

public interface AeroBarStateListener {
    void onVisibilityChanged(boolean isVisible);
}
