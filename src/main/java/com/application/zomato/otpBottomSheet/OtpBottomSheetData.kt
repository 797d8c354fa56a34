/*
 * Holds the Gson-mapped configuration for the OTP bottom sheet; every field is nullable with a
 * null default. putSerializable accepts it, so it is Serializable and can pass through fragment
 * arguments.
 */
package com.application.zomato.otpBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.BottomButtonData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * dismissData is tracked, and its clickAction forwarded, when the sheet is dismissed.
 */
data class OtpBottomSheetData(
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: BottomButtonData? = null,

    @SerializedName("otp_snippet_data")
    @Expose
    val otpSnippetData: OtpSnippetData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("postback_params")
    @Expose
    val postParams: String? = null,

    @SerializedName("dismiss_data")
    @Expose
    val dismissData: ButtonData? = null,

    ): BaseTrackingData()
