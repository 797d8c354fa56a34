/*
 * Describes an alert as Gson-mapped fields: title, message, an image string and a background
 * ImageData, up to three actions and a cancellable flag. Positive and negative actions use
 * DialogActionItem, while the neutral one is a ButtonData. BaseTrackingData lets the alert carry
 * tracking data.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * cancellable is a non-null Boolean that defaults to false, so it is never null.
 * dismissedActionType is kept as a plain string and is not interpreted here.
 */
data class AlertActionData(
        @Expose @SerializedName("title") val title: String? = null,
        @Expose @SerializedName("message") val message: String? = null,
        @Expose @SerializedName("image") val image: String? = null,
        @Expose @SerializedName("positive_action") val postivedialogActionItem: DialogActionItem? = null,
        @Expose @SerializedName("negative_action") val negativedialogActionItem: DialogActionItem? = null,
        @Expose @SerializedName("neutral_action") val neutralAction: ButtonData? = null,
        @Expose @SerializedName("cancellable") val cancellable: Boolean = false,
        @Expose @SerializedName("dismissed_action_type") val dismissedActionType: String? = null,
        @Expose @SerializedName("bg_image") val bgImage: ImageData? = null


) : BaseTrackingData(), ActionData
