/*
 * Body part of a refund info section, holding a title, a subtitle, a pre-title and a button, each
 * nullable and filled from JSON by Gson.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * It sits under the section's "body" key, so it has no type field.
 */
class CancelMembershipRefundInfoBody(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?,
    @Expose @SerializedName("pre_title") val preTitle: TextData?,
    @Expose @SerializedName("button") val button: ButtonData?
) : Serializable
