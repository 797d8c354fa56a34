/*
 * Gson model for a welcome page disclaimer, holding its text and background colour, both optional
 * and null by default.
 */
package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class DineWelcomeDisclaimerData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
): Serializable
