/*
 * Holds the icon and background colour for an overlay, which Gson reads from the JSON keys "icon"
 * and "color", so the property background is filled from "color" rather than a key of its own
 * name.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class SelectedOverlayData(
        @Expose
        @SerializedName("icon")
        val icon : IconData?,
        @Expose
        @SerializedName("color")
        val background : ColorData?
) : Serializable
