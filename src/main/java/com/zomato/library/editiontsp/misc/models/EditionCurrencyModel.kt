/*
 * Serializable Gson model pairing a currency symbol with an alignment string, both nullable and
 * kept as raw text.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionCurrencyModel(
    @Expose @SerializedName("symbol") val symbol: String?,
    @Expose @SerializedName("alignment") val alignment: String?
) : Serializable
