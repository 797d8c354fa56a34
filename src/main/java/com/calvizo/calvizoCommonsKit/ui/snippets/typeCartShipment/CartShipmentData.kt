/*
 * Holds the optional title, subtitle and image URL of a cart shipment snippet, which Gson fills
 * from JSON through the serialized names, for CartShipmentView.setData to display.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartShipment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class CartShipmentData(
    @SerializedName("title") @Expose val title: ZTextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: ZTextData? = null,
    @SerializedName("image_url") @Expose val imageUrl: String? = null
) : BaseSnippetData(), UniversalRvData
