/*
 * Parsed row for an order item's bottom section: a title, left and right icons and an optional
 * click action.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Title and both icons have no defaults, so there is no no-argument constructor. Gson therefore
 * builds the object without running this constructor, and absent keys stay null.
 */
class OrderItemBottomSectionData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("left_icon")
    @Expose
    val leftIcon: IconData?,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData?
) : BaseTrackingData()
