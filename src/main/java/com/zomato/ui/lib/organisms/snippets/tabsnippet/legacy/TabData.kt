/*
 * Describes one tab's title, optional icon and left and right images.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.legacy

import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class TabData(
    var position: Int,
    val title: String,
    val icon: String? = null,
    val leftImageData: ImageData? = null,
    val rightImageData: ImageData? = null) : BaseTrackingData() {

    /**
     * Implemented by the pager adapter so the tab layout can fetch data for each tab index.
     */
    interface TabDataProvider {
        fun getTabData(position: Int): TabData
    }
}
