/*
 * Carries a message's title, subtitle and background color, plus MessageErrorData nested under the
 * "error" key. The fields are var, so callers can change them after parsing. Java serialization of
 * an instance also needs each non-null nested object to be serializable.
 */
package com.library.zomato.ordering.order.address.v2.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class MessageData(
        @SerializedName("title")
        @Expose
        var title: TextData? = null,

        @SerializedName("subtitle")
        @Expose
        var subtitle: TextData? = null,

        @SerializedName("bg_color")
        @Expose
        var bgColor : ColorData? = null,

        @SerializedName("error")
        @Expose
        var errorData : MessageErrorData? = null
) : Serializable
