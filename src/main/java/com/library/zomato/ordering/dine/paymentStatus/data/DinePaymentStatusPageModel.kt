/*
 * Holds one snapshot of the payment status page, with what the view needs to draw it and flags
 * naming the parts that changed. Every field has a default, so a no-argument instance shows a
 * loading overlay over an empty page.
 */
package com.library.zomato.ordering.dine.paymentStatus.data

import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.paymentStatus.domain.DinePaymentStatusHeaderData
import com.library.zomato.ordering.dine.paymentStatus.domain.ZDinePaymentStatusTopContainerData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class DinePaymentStatusPageModel(
    val nitroOverlayData: NitroOverlayData = DineUtils.createLoadingOverlayData(),
    val showRefreshLoader: Boolean = false,
    val pageBgColor: ZColorData? = null,
    val pageHeaderData: DinePaymentStatusHeaderData? = null,
    val topContainerData: ZDinePaymentStatusTopContainerData? = null,
    val rvItems: List<UniversalRvData> = emptyList(),
    val bottomButtonData: ButtonData? = null
) {
    // Tell the view which parts of the page have to be redrawn
    var updateOverlay = false
    /**
     * These flags are declared in the body, not the constructor, so copy() does not carry them
     * over. Each copied model starts with every flag false, and the code that builds it sets only
     * the flags for the parts it changed.
     */
    var updatePageColor = false
    var updatePageHeader = false
    var updateTopContainerData = false
    var updateRvItems = false
    var updateBottomButton = false
}
