/*
 * Holds the Gson-parsed top section of a type-2 promo: a title, a subtitle, a display-code tag and
 * a know-more button.
 */
package com.library.zomato.ordering.offerwall.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so any JSON key that is absent leaves that field null; titleData
 * and subtitleData are the members that fulfil BgColorHolder.
 */
data class PromoType2TopContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("display_code")
    @Expose
    val displayCode: TagData? = null,
    @SerializedName("know_more")
    @Expose
    val knowMoreButton: ButtonData? = null
) : BgColorHolder, Serializable
