/*
 * Carries a ribbon's title text and background color read from JSON. bgColor is a var because it
 * fulfils BgColorAware, so it can be reassigned after parsing while the title stays fixed.
 */
package com.application.zomato.pro.planPage.v1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class RibbonData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null
) : Serializable, BgColorAware {

    override fun toString(): String {
        return "RibbonData(title=$title, bgColor=$bgColor)"
    }
}
