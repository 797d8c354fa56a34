/*
 * A shared no-argument callback object whose invoke does nothing.
 */
package com.application.zomato.tabbed.home

object HomeGoldFabTourShowTour1 : () -> Unit {
    override fun invoke() {
        /* no op */
    }
}
