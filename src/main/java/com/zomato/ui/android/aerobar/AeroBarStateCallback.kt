/*
 * Callbacks for an aerobar being dismissed and for its visibility changing.
 */
package com.zomato.ui.android.aerobar

interface AeroBarStateCallback {
    fun onDismissed()
    fun onVisibilityChanged(isVisible: Boolean)
}
