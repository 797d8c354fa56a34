/*
 * Holds a savings banner for the Zomato Pay cart, which Gson parses with every property nullable
 * and defaulting to null. It implements ZomatoPaySectionItem, so it can appear in the cart page's
 * items list.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Data class equality compares all seven properties, including the hash.
 */
data class ZomatoPayV2CartSavings(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("hash")
    @Expose
    override val comparisonHash: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
) : ZomatoPaySectionItem, Serializable
