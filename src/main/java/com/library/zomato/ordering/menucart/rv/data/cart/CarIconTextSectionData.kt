/*
 * Describes a list row with a left icon, text, an optional click action and a right icon.
 * Extending BaseTrackingData and implementing UniversalRvData, Identifiable, BgColorAware and
 * RadiusHolder lets one object carry tracking data, an id, a background colour and corner radii.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * Only the four display fields are required. The interface properties default to null and are
 * vars, so the id, colour and radii can be set after the row is built. As a data class, equals and
 * copy cover all eight properties.
 */
data class CarIconTextSectionData(
        val iconData: IconData?,
        val textData: TextData?,
        val clickAction: ActionItemData?,
        val rightIconData: IconData?,
        override var bgColor: ColorData? = null,
        override var topRadius: Float? = null,
        override var bottomRadius: Float? = null,
        override var id: String? = null
) : BaseTrackingData(), UniversalRvData, Identifiable, BgColorAware, RadiusHolder
