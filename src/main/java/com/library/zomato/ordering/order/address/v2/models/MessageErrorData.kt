/*
 * Holds error text and its background color; the JSON keys "title" and "bg_color" fill errorText
 * and errorBgColor, and both stay null when absent.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class MessageErrorData(
        @SerializedName("title")
        @Expose
        var errorText: TextData? = null,

        @SerializedName("bg_color")
        @Expose
        var errorBgColor : ColorData? = null
) : Serializable
