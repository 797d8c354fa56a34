/*
 * Describes one buy-more choice for a product as read from JSON: prices and texts stay strings,
 * tags and action are nested library types, and the class is Serializable.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.deserializer.CalvizoGenericActionData
import com.calvizo.calvizoCommonsKit.models.product.EtaTag
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No property has a default, so Kotlin callers must pass every argument; Java serialization also
 * needs EtaTag and CalvizoGenericActionData to be serializable, and a null isSelected differs from
 * false.
 */
data class ProductBuyMoreOption(
        @SerializedName("id")
        @Expose
        val id: String?,
        @SerializedName("price")
        @Expose
        val price: String?,
        @SerializedName("title")
        @Expose
        val title: String?,
        @SerializedName("strike_through_price")
        @Expose
        val strikeThroughPrice: String?,
        @SerializedName("is_selected")
        @Expose
        val isSelected: Boolean?,
        @SerializedName("tag")
        @Expose
        val tag: EtaTag?,
        @SerializedName("offer_tag")
        @Expose
        val offerTag: EtaTag?,
        @Expose
        @SerializedName("action")
        val action: CalvizoGenericActionData?,
        @SerializedName("cta_text")
        @Expose
        val ctaText: String?

):Serializable
