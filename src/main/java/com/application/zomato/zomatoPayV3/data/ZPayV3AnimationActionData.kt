/*
 * Gson-mapped animation action holding an input-view animation flag, optional postback parameters
 * and an optional timer-disable flag; Serializable, so it can be stored or passed whole.
 */
package com.application.zomato.zomatoPayV3.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZPayV3AnimationActionData(
    @SerializedName("animate_input_view")
    @Expose
    val animateInputView: Boolean,

    @SerializedName("postback_params")
    @Expose
    val postBackParams: String?,

    @SerializedName("disable_timer")
    @Expose
    val shouldDisableTimer: Boolean?
) : Serializable
