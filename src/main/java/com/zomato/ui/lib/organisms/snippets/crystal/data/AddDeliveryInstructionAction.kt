/*
 * A Gson-mapped payload for a delivery-instruction entry, carrying texts, a placeholder, postback
 * parameters and an optional maximum text length.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import java.io.Serializable

/**
 * Every field defaults to null, so any subset can be supplied. As a UniversalRvData, it can be
 * used directly as an item in the shared recycler data model.
 */
data class AddDeliveryInstructionAction(
    @Expose
    @SerializedName("header_title")
    val headerTitle: String? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData? = null,
    @Expose
    @SerializedName("placeholder")
    val placeholder: TextData? = null,
    @Expose
    @SerializedName("postback_params")
    val postBackParams: String? = null,
    @Expose
    @SerializedName("max_text_length")
    val maxTextLength: Int? = null
) : UniversalRvData, DecorationMarker, Serializable
