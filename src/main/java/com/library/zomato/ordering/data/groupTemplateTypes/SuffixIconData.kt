/*
 * Holds two optional icons read by Gson from the expanded_icon and collapsed_icon keys; either
 * stays null when its key is absent.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData

import java.io.Serializable

class SuffixIconData(
    @SerializedName("expanded_icon")
    @Expose
    val expandedIconData: IconData? = null,
    @SerializedName("collapsed_icon")
    @Expose
    val collapsedIconData: IconData? = null
) : Serializable
