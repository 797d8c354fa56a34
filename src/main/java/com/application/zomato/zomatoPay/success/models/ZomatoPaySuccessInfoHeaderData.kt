/*
 * Header of the restaurant section: a title and background color, which createInfoHeader turns
 * into header UI data with a fixed text style.
 */
package com.application.zomato.zomatoPay.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ZomatoPaySuccessInfoHeaderData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("bg_color")
    val infoHeaderBgColor: ColorData? = null
) : Serializable
