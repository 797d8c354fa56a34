/*
 * Groups an action button with its action text for a bottom area. Both are mutable and nullable,
 * so they can be replaced after parsing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Extending BaseTrackingData lets this model be passed wherever that base type is expected.
 */
data class BottomButtons(
    @SerializedName("action_button") @Expose
    var actionButtonData: ButtonData? = null,
    @SerializedName("action_text") @Expose
    var actionTextData: ActionTextData? = null
) : BaseTrackingData()
