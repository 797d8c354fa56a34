/*
 * Holds a badge colour that Gson reads from the "color" key; the class is Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

class BadgeData(
    @Expose
    @SerializedName("color")
    var badgeColor: ColorData? = null
) : Serializable
