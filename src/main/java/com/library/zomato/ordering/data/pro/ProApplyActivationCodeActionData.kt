/*
 * Describes an activation-code action as a title, button and text field, each read by Gson from
 * its JSON key and left null when the key is absent.
 */
package com.library.zomato.ordering.data.pro

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * Also carries tracking data through BaseTrackingData.
 */
data class ProApplyActivationCodeActionData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("text_field")
    @Expose
    val textField: TextFieldData? = null
) : BaseTrackingData(), ActionData
