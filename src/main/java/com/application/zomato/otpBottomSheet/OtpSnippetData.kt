/*
 * Gson-mapped, Serializable description of the OTP input snippet: code length, submit button data,
 * a type string and a waiting time, each nullable and defaulting to null.
 */
package com.application.zomato.otpBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

data class OtpSnippetData(
        @Expose @SerializedName("length") val length: Int? = null,
        @Expose @SerializedName("button_data") val otpButtonData: ButtonData? = null,
        @Expose @SerializedName("type") val type: String? = null,
        @Expose @SerializedName("waiting_time") val waitingTime: Int? = null): Serializable
