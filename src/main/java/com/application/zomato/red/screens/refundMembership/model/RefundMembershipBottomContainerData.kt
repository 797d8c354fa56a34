/*
 * Gson model of the page's bottom area. The JSON key "title" fills disclaimer and "buttons" fills
 * buttons, and either stays null when its key is absent.
 */
package com.application.zomato.red.screens.refundMembership.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class RefundMembershipBottomContainerData(
    @Expose @SerializedName("title") val disclaimer: TextData? = null,
    @Expose @SerializedName("buttons") val buttons: List<ButtonData>? = null
) : Serializable
