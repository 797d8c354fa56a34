/*
 * Holds one blocker's payload: a type plus an optional alert, tooltip, dine bottom sheet and click
 * action, each read by Gson from its own snake_case key.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TooltipViewData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.bottomsheet.DineBottomSheetBlockerData
import java.io.Serializable

/**
 * delay is the only field with a non-null default, 0f, but an explicit JSON null still sets it to
 * null, so readers must handle both.
 */
data class BlockerData(

    @SerializedName("type")
    @Expose
    val type: BlockerType? = null,

    @SerializedName("alert")
    @Expose
    val alert: AlertActionData? = null,

    @SerializedName("tooltip")
    @Expose
    val tooltip: TooltipViewData? = null,

    @SerializedName("dine_bottom_sheet")
    @Expose
    val bottomSheet: DineBottomSheetBlockerData? = null,

    @SerializedName("delay")
    @Expose
    val delay: Float? = 0f,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null

) : Serializable
