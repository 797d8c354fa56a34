/*
 * Pairs a title text with a background color, read by Gson from the title and bg_color keys.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Unlike the snippet models beside it, it is Serializable and implements no list row interface.
 */
data class EditionTitleBGModel(
        @SerializedName("title") @Expose val title: TextData?,
        @SerializedName("bg_color") @Expose val bgColor: ColorData?
) : Serializable
