/*
 * Button item of the refund info page, holding its type tag and a mutable ActionSnippetType1Data
 * read from the "button" key.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType1Data
import java.io.Serializable

/**
 * Built for type BUTTON_ITEM.
 */
class RefundInfoButtonItem(
    @Expose @SerializedName("type") override val type: String?,
    @Expose @SerializedName("button") var button: ActionSnippetType1Data?
) : RefundInfoNextPageItem, Serializable
