/*
 * Gson-mapped model for the type 6 text button snippet, holding a title, a subtitle, a bottom
 * container with two buttons, a background colour, a left image and a right tag. Every field is
 * optional. It implements the shared recycler and snippet interfaces, and its class is what
 * TextButtonSnippetType6Renderer registers for.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class TextButtonSnippetType6Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData? = null,

    @SerializedName("right_tag")
    @Expose
    val rightTagData: TagData? = null

) : UniversalRvData,
    DecorationMarker,
    BaseSnippetData(),
    HasRightButton,
    TitleSubtitleProvider,
    BgColorAware
{
    // Lists only the six constructor fields, printing "null" for any that are missing; state
    // inherited from BaseSnippetData is left out, and any new constructor field must be added here
    // by hand to appear.
    override fun toString(): String {
        return "TextButtonSnippetType6Data(" +
            "titleData=${titleData.toString()}, " +
            "subtitleData=${subtitleData.toString()}, " +
            "bottomContainer=${bottomContainer.toString()}, " +
            "bgColor=${bgColor.toString()}, " +
            "leftImageData=${leftImageData.toString()}, " +
            "rightTagData=${rightTagData.toString()})"
    }
}
