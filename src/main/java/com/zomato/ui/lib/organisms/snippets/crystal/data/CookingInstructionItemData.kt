/*
 * Describes one item row read from JSON by Gson, pairing display texts and an image with a text
 * field and opaque postback parameters.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData

data class CookingInstructionItemData
/**
 * Every parameter defaults to null, so any JSON key may be absent, and Kotlin also generates a
 * no-argument constructor.
 */
constructor(
    @SerializedName("item_id") @Expose val itemId: String? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("textfield") @Expose val textFieldData: TextFieldData? = null,
)
