/*
 * Another shared no-argument callback object whose invoke does nothing.
 */
package com.application.zomato.tabbed.home

object HomeGuidedTourShowTour1 : () -> Unit {
    override fun invoke() {
        /* no op */
    }
}
