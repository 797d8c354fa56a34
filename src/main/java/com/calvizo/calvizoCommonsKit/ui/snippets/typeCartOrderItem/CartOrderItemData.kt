/*
 * Holds the state of one cart order item row: the order item, its stepper data, click actions and
 * display flags. The view holder and its stepper, menu and dialog listeners read these values.
 * Properties with SerializedName map to those JSON keys through Gson; the others carry no
 * annotations.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem

import com.calvizo.calvizoCommonsKit.models.OrderItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * productId has no default, so every caller must pass it, though it may be null. showSliderVisible
 * is read by StepperChangeListener to decide whether an increment shows the selected indicator.
 */
class CartOrderItemData(var orderItem: OrderItem, var stepperData: StepperData?, clickAction: ActionItemData? = null,
                        override var bgColor: ColorData? = null,
                        @Expose @SerializedName("edit_click_action") val editClickAction: ActionItemData? = null,
                        @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
                        @Expose @SerializedName("max_lines") var maxLines: Int = 2,
                        var showSliderVisible: Boolean = false,
                        var productId: Int?,
                        var showEllipsis : Boolean = false,
                        var deleteAction: ActionItemData? = null,
                        var canHideStepper: Boolean = false) : InteractiveBaseSnippetData(), UniversalRvData,BgColorAware {

    /**
     * clickAction comes in as a plain constructor parameter and is assigned here, so the
     * overriding property can carry the Gson annotations.
     */
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = clickAction

}
