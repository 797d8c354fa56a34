/*
 * Data for a list row that offers linked-dish options, with currency formatting, tooltip, image
 * settings and a tracking flag. It implements UniversalRvData and RadiusHolder, so the list can
 * set the row's corner radii.
 */
package com.library.zomato.ordering.menucart.linkeddish

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.atom.NitroToolTipAlertData

class ChooseLinkedDishCustomisationData(
    val isCurrencySuffix: Boolean? = false,
    val currency: String? = null,
    val items: List<LinkedDishCustomisationModel>? = null,
    val tooltipData: NitroToolTipAlertData? = null,
    var isTracked: Boolean = false,
    val imageAspectRatio: Float? = null,
    val visibilityFactor: Float? = null,
    val shouldShowImages: Boolean = false,
) : UniversalRvData,
    RadiusHolder {
    /**
     * Both radii start null and are mutable so they can be assigned after construction.
     */
    override var bottomRadius: Float? = null

    override var topRadius: Float? = null
}
