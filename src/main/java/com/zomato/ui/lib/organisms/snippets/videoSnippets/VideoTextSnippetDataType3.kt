/*
 * Holds the title, description and video of a plain video-and-text snippet, each read from a JSON
 * key.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.data.video.NetworkVideoData

/**
 * Unlike the other snippet classes here, it does not implement UniversalRvData; equality compares
 * all three fields.
 */
data class VideoTextSnippetDataType3(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("description") val description: TextData? = null,
    @Expose @SerializedName("media") val video: NetworkVideoData? = null
) : BaseSnippetData()
