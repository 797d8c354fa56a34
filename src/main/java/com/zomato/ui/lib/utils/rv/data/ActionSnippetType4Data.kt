/*
 * Carries a row with a title, a subtitle, a left image and a toggle, each filled by Gson from its
 * JSON key and null when that key is absent. The provider interfaces let shared code fetch the
 * title and subtitle without knowing this type.
 */
package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

/**
 * The subtitle is read from the JSON key subtitle1, not subtitle, so payloads must use that exact
 * key.
 */
data class ActionSnippetType4Data(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,
    @Expose
    @SerializedName("toggle")
    val toggleData: ToggleButtonData? = null
) : BaseSnippetData(), UniversalRvData, BgColorHolder, TitleDataProvider, SubtitleDataProvider {
    /**
     * Prints the four constructor properties only, leaving out any state inherited from
     * BaseSnippetData.
     */
    override fun toString(): String {
        return "ActionSnippetType4Data(" +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "leftImageData=$leftImageData, " +
                "toggleData=$toggleData" +
                ")"
    }

    /**
     * InstanceHolder declares no members and holds no state.
     */
    object InstanceHolder
}
