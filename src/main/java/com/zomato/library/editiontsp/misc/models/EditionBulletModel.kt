/*
 * Holds the look of one bullet marker read from JSON: its fill colour comes from bg_color, its
 * outline from stroke_color and its text from point.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class EditionBulletModel(
    @SerializedName("bg_color")
    @Expose
    val backgroundColor: ColorData?,
    @SerializedName("stroke_color")
    @Expose
    val strokeColor: ColorData?,
    @SerializedName("point")
    @Expose
    val pointData: TextData?
): Serializable
