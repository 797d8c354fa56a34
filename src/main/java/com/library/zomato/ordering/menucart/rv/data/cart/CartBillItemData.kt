/*
 * Describes one bill line in the cart list, with a title, original and current cost strings, a
 * color for each, and optional dropdown, icon, image, animation, gradient and padding settings. It
 * implements RemoveBottomPaddingProvider and BaseCartBillItemData, so billItemType, resId,
 * removeBottomPadding, topRadius and bottomRadius are read through those interfaces. Several
 * fields are var, among them borderColor, the dropdown fields, showDash,
 * shouldShowBottomSeparator, isSticky and both radii, so a built item can be adjusted in place.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.application.zomato.R
import com.library.zomato.ordering.data.CartBillDropdownData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.TriangleData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * bgColor defaults to the cart_bill_background resource color, resolved through ResourceHelper
 * each time an item is built without it. resId has no default, so every caller must pass it, even
 * as null.
 */
class CartBillItemData(val title: String,
                       val originalCost: String,
                       val cost: String,
                       val titleColor: Int,
                       val originalCostColor: Int,
                       val costColor: Int,
                       override val billItemType: String,
                       val orderItemsSaving: Boolean = false,
                       val bgColor: Int = ResourceHelper.getColor(R.color.cart_bill_background),
                       var borderColor: Int? = null,
                       var dropdownSnippetList: List<UniversalRvData>? = null,
                       var dropdownData: CartBillDropdownData? = null,
                       var showDash: Boolean = false,
                       override var removeBottomPadding: Boolean = false,
                       override val resId: String?, val subtitle: String? = null,
                       var shouldShowBottomSeparator: Boolean = false,
                       val shouldStickToTop: Boolean = false,
                       override var topRadius: Float? = null,
                       override var bottomRadius: Float? = null,
                       val accessibilityText: String?=null,
                       val triangleData: TriangleData?=null,
                       val animation: AnimationData?=null,
                       val prefixIcon: IconData?=null,
                       val imageData: ImageData?=null,
                       val gradientColorData: GradientColorData?=null,
                       val paddingLayoutConfigData: LayoutConfigData?=null,
                       var isSticky: Boolean = false) : RemoveBottomPaddingProvider, BaseCartBillItemData, UniversalRvData
