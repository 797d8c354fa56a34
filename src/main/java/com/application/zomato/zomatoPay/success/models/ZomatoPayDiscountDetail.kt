/*
 * Gson model for a discount block: an optional title text and an optional integer read from the
 * "animate" key.
 */
package com.application.zomato.zomatoPay.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

class ZomatoPayDiscountDetail (
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("animate") val animate: Int? = null
)
