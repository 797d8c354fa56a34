/*
 * Receives rail item clicks, on top of the video tracking calls it inherits.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoSelectiveControlsType1VR.VideoSelectiveControlsTracker

interface InfoRailInteraction : VideoSelectiveControlsTracker {
    fun onItemClicked(item: RailItemsData)
}
