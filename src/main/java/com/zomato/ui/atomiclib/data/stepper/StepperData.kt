package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.BaseLimitConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Stepper as the server sends it; ZStepperData.fromStepperData turns it into view data.
 */
class StepperData(
    @Expose @SerializedName("title")
    var title: TextData? = null,
    @Expose @SerializedName("size")
    var size: String? = null,
    @Expose @SerializedName("click_action")
    var clickAction: ActionItemData? = null,
    @Expose @SerializedName("count")
    var count: Int? = null,
    @Expose @SerializedName("count_type")
    var countType: String? = null,
    @Expose @SerializedName("state")
    var activeState: StepperState? = null,
    @Expose @SerializedName("limit_config")
    var limitConfigData: BaseLimitConfigData? = null,
    @Expose @SerializedName("color_config")
    var colorConfig: StepperColorConfig? = null,
    @Expose @SerializedName("secondary_click_actions")
    var secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("bottom_text")
    var bottomText: TextData? = null
) : BaseTrackingData()
