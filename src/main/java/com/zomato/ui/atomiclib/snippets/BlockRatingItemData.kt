/*
 * Describes one rating block: a title, an icon, a button-style subtitle, container and star
 * background colors, and an alignment string, all read from JSON keys.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.TitleIconDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * titleData and iconData override TitleIconDataProvider, so code typed on that interface can read
 * them. titleData is a var and can change after parsing, while the other fields are vals that are
 * fixed once built.
 */
data class BlockRatingItemData(
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: ButtonData? = null,
    @SerializedName("icon")
    @Expose
    override val iconData: IconData? = null,
    @SerializedName("container_bg_color")
    @Expose
    val blockColor: ColorData? = null,
    @SerializedName("star_bg_color")
    @Expose
    val starBgColor: ColorData? = null,
    @SerializedName("alignment")
    @Expose
    val alignment: String? = null
) : Serializable, TitleIconDataProvider
