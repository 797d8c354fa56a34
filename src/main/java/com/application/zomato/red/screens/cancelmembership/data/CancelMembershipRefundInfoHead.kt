/*
 * Head part of a refund info section, holding only a title and a subtitle read from the "head"
 * JSON key.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class CancelMembershipRefundInfoHead(
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("subtitle") val subtitle: TextData?
) : Serializable
