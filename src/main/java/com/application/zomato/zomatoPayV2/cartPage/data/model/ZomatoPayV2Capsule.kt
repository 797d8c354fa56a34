/*
 * Describes an initial-amount bill item, the type that the section deserializer maps
 * BILL_ITEM_TYPE_INITIAL_AMOUNT to. It carries texts, an icon, an image, nested capsule settings
 * and an action.
 */
package com.application.zomato.zomatoPayV2.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * id and hash fill the ZomatoPaySectionItem members id and comparisonHash. The JSON key
 * success_action fills clickActionData. Each field is nullable with a null default, so absent keys
 * stay null.
 */
data class ZomatoPayV2Capsule(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("hash") override val comparisonHash: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("capsule") val capsule: ZomatoPayV2CapsuleNetworkData? = null,
    @Expose @SerializedName("success_action") val clickActionData: ActionItemData? = null
) : ZomatoPaySectionItem, Serializable
