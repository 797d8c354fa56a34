/*
 * Gson model holding a title, a subtitle and a background color; the JSON key subtitle1 maps to
 * the property subtitle and bg_color maps to backgroundColor.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomContainer(@SerializedName("title") @Expose var title: TextData?,
                           @SerializedName("subtitle1") @Expose var subtitle: TextData?,
                           @SerializedName("bg_color") @Expose var backgroundColor: ColorData?): Serializable
