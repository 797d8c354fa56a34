/*
 * Gson model for a disclaimer block whose only field is an optional title text.
 */
package com.application.zomato.zomatoPay.success.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

class ZomatoPayDisclaimer(
    @Expose @SerializedName("title") val title: TextData? = null
)
