/*
 * Holds one text block of a title and two subtitles; createPaymentSnippet renders it as a snippet
 * row, any field possibly null.
 */
package com.application.zomato.zomatoPay.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ZomatoPayPaymentDetail(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null
) : Serializable
