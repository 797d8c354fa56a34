/*
 * Holds a background image and video read from the bg_image and video keys, plus mutable playback
 * fields with no serialized key.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/**
 * Equality covers mediaFilePaths, so adding a path changes equals and hashCode.
 */
data class VideoSnippetDataType7(
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("video") val videoData: NetworkVideoData? = null,
    var mediaFilePaths: MutableList<String> = mutableListOf<String>(),
    var directoryHost: String = "asset:///",
    var playWhenReady: Boolean = false
) : Serializable, UniversalRvData
