/*
 * Gson model for a header snippet with a title, a subtitle, a background image or color or
 * gradient, a bottom container and a bottom separator, each read from its JSON key. The click
 * actions are supplied by the constructor caller rather than mapped from a key. It fills the
 * title, subtitle, background color and interaction contracts of the interfaces it implements, so
 * shared list code can read those values without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class HeaderSnippetDataType9(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,

    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,

    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainerData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,

    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,

    override val clickAction: ActionItemData?,
    override val secondaryClickActions: List<ActionItemData>?

) : InteractiveBaseSnippetData(), BgColorHolder, UniversalRvData, BgColorAware, TitleDataProvider, SubtitleDataProvider
