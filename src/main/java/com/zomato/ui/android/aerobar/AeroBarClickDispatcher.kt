/*
 * Passes visibility changes to the bar's click listener through onShown, along with this
 * dispatcher's data and the expanded flag.
 */
package com.zomato.ui.android.aerobar

class AeroBarClickDispatcher(val aeroBar: MultiCardAeroBarView,  val data: AeroBarData) :
    AeroBarStateCallback {
    override fun onVisibilityChanged(expanded: Boolean) {
        aeroBar.data?.aeroBarClickListener?.onShown(data, expanded)
    }

    override fun onDismissed() {

    }
}
