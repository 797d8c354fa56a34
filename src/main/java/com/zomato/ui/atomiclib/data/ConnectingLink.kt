/*
 * Describes a link by a type string, a ColorData and an integer width, each nullable and filled
 * from JSON by Gson.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only type is var, so it is the one field that can change after construction.
 */
data class ConnectingLink(
    @SerializedName("type") @Expose var type: String? = null,
    @SerializedName("color") @Expose val color: ColorData? = null,
    @SerializedName("width") @Expose val width: Int? = null
) : Serializable
