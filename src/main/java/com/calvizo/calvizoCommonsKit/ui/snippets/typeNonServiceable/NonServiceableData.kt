/*
 * Holds the content of a non-serviceable snippet, read from JSON by Gson using the key in each
 * SerializedName and shown by NonServiceableView.setData; every field is nullable with a null
 * default, so any absent key stays null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeNonServiceable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class NonServiceableData(
        @SerializedName("title") @Expose val title: ZTextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: ZTextData? = null,
        @SerializedName("deeplink_action") @Expose val deeplinkAction: String? = null,
        @SerializedName("image_url") @Expose val imageURL: ZImageData? = null,
        @SerializedName("button1_text")
        @Expose
        val button1Text: String? = null,
        @SerializedName("button2_text")
        @Expose
        val button2Text: String? = null
) : UniversalRvData
