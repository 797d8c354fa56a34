/*
 * Holds the display and state values for one delivery-feature row in a cart list: title, subtitle,
 * left container, right label, selection flag, amount, popup and checkbox colour.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.LeftContainerData

/**
 * snippetType picks one of the two DELIVERY_FEATURE_SNIPPET_TYPE values. It has no default, and
 * neither do itemName through checkboxColor, so every caller must pass them, even as null. Only
 * the first five fields and the two radii default to null.
 */
class CartV2OnTimeOrFreeData(
    var titleData: TextData? = null,
    var subtitleData: TextData? = null,
    override var bgColor: ColorData? = null,
    var clickAction: ActionItemData? = null,
    var leftContainer: LeftContainerData? = null,
    val itemName: String?,
    val rightLabel: TextData?,
    val selected: Boolean?,
    val amount: Double?,
    val type: String?,
    val applyPopupObject: PopupObject?,
    val checkboxColor: ColorData?,
    val snippetType: DELIVERY_FEATURE_SNIPPET_TYPE,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
) : UniversalRvData, RadiusHolder, BgColorAware
