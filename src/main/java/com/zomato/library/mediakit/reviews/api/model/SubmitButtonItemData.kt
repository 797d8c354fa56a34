/*
 * Submit button settings read by Gson: label text, a tint colour, and minimum counts for tags and
 * text length.
 */
package com.zomato.library.mediakit.reviews.api.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

/**
 * The property submitButtonColor is read from the JSON key "tint". The nullable Ints let an absent
 * minimum be told apart from zero.
 */
data class SubmitButtonItemData(

    @SerializedName("text")
    @Expose
    val text: String? = null,

    @SerializedName("tint")
    @Expose
    val submitButtonColor: ColorData? = null,

    @SerializedName("minimum_tag_required")
    @Expose
    val minimumTagRequired: Int? = null,

    @SerializedName("minimum_text_length")
    @Expose
    val minimumTextLength: Int? = null

) : ReviewItem
