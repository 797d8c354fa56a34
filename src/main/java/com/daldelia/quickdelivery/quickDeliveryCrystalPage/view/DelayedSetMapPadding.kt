/*
 * Waits, then sets the map padding to the toolbar height plus the bottom overlay height, both read
 * after the delay.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import kotlinx.coroutines.delay

suspend fun CrystalFragmentV2.delayedSetMapPadding(delayTime: Long) {
    delay(delayTime)
    val padding = toolbar.measuredHeight +
        requireBinding().bottomOverlay.measuredHeight
    crystalViewModel?.updateGoogleMapPadding(
        padding,
        null,
    )
}
