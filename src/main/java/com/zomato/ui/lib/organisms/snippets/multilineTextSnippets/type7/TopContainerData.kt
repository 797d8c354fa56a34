/*
 * Holds the top container's title and its first subtitle. The JSON key subtitle1 fills
 * subtitleData.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Both properties override interface members, so their names are bound to those interfaces.
 */
class TopContainerData : Serializable, HasRightButton, SubtitleDataProvider {

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null
}
