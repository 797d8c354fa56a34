/*
 * Holds what a quick-nav strip needs to draw itself: title and subtitle texts, left and right
 * images, order items, a state string, a background colour and an action. It exposes these to the
 * shared quick-nav and background-colour interfaces through the overridden properties.
 */
package com.library.zomato.ordering.menucart.rv.data.quicknavstrip

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Fields are vars so a strip can be changed after it is built. The strip starts disabled, while
 * resizing and the offer-strip animation are on by default.
 */
data class V2QuickNavStripData(
    override var title: TextData? = null,
    var rightImage: ImageData? = null,
    var leftImage: ImageData? = null,
    override var subtitle: TextData? = null,
    var subtitle2: TextData? = null,
    var isEnabled: Boolean = false,
    var orderItems: List<QuickNavOrderItemData>? = null,
    var quickNavStripState: String? = null,
    override var bgColor: ColorData? = null,
    override val actionData: ActionItemData? = null,
    var shouldResize: Boolean = true,
    var shouldShowOfferStripAnimation: Boolean = true
) : Serializable,
    BaseQuickNavStripData,
    BgColorAware
