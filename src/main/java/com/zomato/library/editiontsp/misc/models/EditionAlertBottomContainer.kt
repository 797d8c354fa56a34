/*
 * Holds serializable data for the bottom container of an alert dialog: a title text and a
 * background color, both nullable.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class EditionAlertBottomContainer(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?
) : Serializable
