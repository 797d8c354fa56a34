/*
 * Describes a note made of a required icon, an optional title and an optional background color,
 * read from the JSON keys icon, title and bg_color.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * bgColor implements the property from BgColorAware and stays mutable, unlike the icon and title.
 */
class NoteData(@SerializedName("icon")
               @Expose val iconData: IconData,
               @SerializedName("title")
               @Expose val title: TextData? = null,
               @SerializedName("bg_color")
               @Expose override var bgColor: ColorData? = null): BgColorAware, Serializable
