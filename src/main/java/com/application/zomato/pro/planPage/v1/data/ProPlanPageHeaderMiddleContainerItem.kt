/*
 * Holds one item of the plan page header's middle container, read from the JSON keys named in each
 * annotation. Every field is nullable, so any part may be absent and callers must check before
 * drawing it.
 */
package com.application.zomato.pro.planPage.v1.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

data class ProPlanPageHeaderMiddleContainerItem(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : Serializable {

    /**
     * Lists all five properties by hand, so a property added to the constructor must also be added
     * here or it will be missing from the string.
     */
    override fun toString(): String {
        return "ProPlanPageHeaderMiddleContainerItem(image=$image, title=$title, subtitle=$subtitle, bottomSeparator=$bottomSeparator, bgColor=$bgColor)"
    }
}
