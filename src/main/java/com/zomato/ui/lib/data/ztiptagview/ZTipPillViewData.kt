/*
 * Describes one tip pill as a list item: its label, amount, image and selection state, an optional
 * custom-amount text field, and its bottom container, click action and animation data. It serves
 * as both tracking data and a universal recycler view item.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Fields mapped from JSON default to null, so missing keys stay null. amount and isSelected are
 * var and can change after parsing. viewindex, mostTippedAmount and currency have no JSON
 * annotations and default to 0, null and null.
 */
data class ZTipPillViewData(
    @SerializedName("is_enlarged")
    @Expose
    val isEnlarged: Boolean? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: ZTipTagViewBottomContainerData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("amount")
    @Expose
    var amount: Double? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("textfield")
    @Expose
    val textfield: ZTipInputTextData? = null,
    @SerializedName("tips_animation")
    @Expose
    val tipsAnimation: DuplicateViewAnimatorData? = null,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,
    var viewindex: Int = 0,
    var mostTippedAmount: Double? = null,
    var currency: String? = null
) : BaseTrackingData(), UniversalRvData
