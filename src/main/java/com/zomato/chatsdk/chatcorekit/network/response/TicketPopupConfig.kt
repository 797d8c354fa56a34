/*
 * Configures one popup: its title and subtitle text, an icon, a track color and an indicator
 * color, and a positive and a neutral button, all optional and mapped by Gson from snake_case
 * keys. SubmitPopupConfig holds four of these, one for each progress and error popup.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Because any field can be null, code that builds a popup from this config has to skip or default
 * each part the response leaves out.
 */
data class TicketPopupConfig(@Expose @SerializedName("title") val title: TextData?,
                             @Expose @SerializedName("sub_title") val subTitle: TextData?,
                             @Expose @SerializedName("icon") val icon: IconData?,
                             @Expose @SerializedName("track_color") val trackColor: ColorData?,
                             @Expose @SerializedName("indicator_color") val indicatorColor: ColorData?,
                             @Expose @SerializedName("positive_button") val positiveButton: ButtonData?,
                             @Expose @SerializedName("neutral_button") val neutralButton: ButtonData?): Serializable
