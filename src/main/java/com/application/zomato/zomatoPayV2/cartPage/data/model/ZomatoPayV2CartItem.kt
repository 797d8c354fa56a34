/*
 * Holds one Zomato Pay cart row that Gson parses from JSON. Each property comes from the key named
 * in its SerializedName annotation and stays null when that key is absent. It supplies the id and
 * comparisonHash that ZomatoPaySectionItem requires, so it can sit in the page data's items list
 * beside other section kinds.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * As a data class, two rows are equal when all eleven properties match. Java serialization needs
 * each non-null property's type to be Serializable as well.
 */
data class ZomatoPayV2CartItem(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("hash")
    @Expose
    override val comparisonHash: String? = null,
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("cart_item_type")
    @Expose
    val cartItemType: String? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null,
) : ZomatoPaySectionItem, Serializable
