/*
 * Holds the data for one removable bill row in the cart list: title and cost text with their
 * colors, a remove action, its added flag, and an optional popup.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.google.gson.annotations.Expose
import com.library.zomato.ordering.data.PopupObject
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * As a data class, equals and copy cover every constructor field, including the mutable showDash
 * and radii; a Gson set to skip unannotated fields ignores showDash, resId and the radii.
 */
data class CartRemovableBillItemWithPopupData(
    @Expose val title: String,
    @Expose val cost: String,
    @Expose val titleColor: Int,
    @Expose val costColor: Int,
    @Expose val removeText: String,
    @Expose val actionTextColor: Int,
    @Expose override val billItemType: String,
    @Expose val added: Boolean,
    @Expose val popupObject: PopupObject?,
    @Expose val bgColor: Int,
    var showDash: Boolean = false,
    override val resId: String?,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null
) : BaseCartBillItemData, UniversalRvData
