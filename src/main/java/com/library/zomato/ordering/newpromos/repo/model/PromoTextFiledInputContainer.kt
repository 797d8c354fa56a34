/*
 * Carries the title and apply button for a promo code text input, read by Gson from the title and
 * button keys.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both fields are var, so callers can replace them after parsing.
 */
data class PromoTextFiledInputContainer(

    @SerializedName("title")
    @Expose
    var title: TextData? = null,

    @SerializedName("button")
    @Expose
    var applyButton: ButtonData? = null

): Serializable
