package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Both subtitles are nullable, and either may be missing from the payload.
 * Header of the crystal type 6 snippet shape: title, click_action and left_image keep that
 * snippet's keys (a data class cannot extend CrystalSnippetDataType6, itself a data class).
 */
data class AudioInstructionHeader(
    @SerializedName("audio_subtitle")
    @Expose
    val audioSubtitle: TextData?,
    @SerializedName("no_audio_subtitle")
    @Expose
    val noAudioSubtitle: TextData?,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null
) : BaseSnippetData(), UniversalRvData
