/*
 * Describes a scratch card blocker snippet. Gson fills snippetId, image and bgAnimationData from
 * JSON. The mutable snippetData and snippetResponseData lack the Expose and SerializedName
 * annotations of the other three, so code sets them after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Extends BaseTrackingData rather than implementing Serializable directly.
 */
data class ScratchCardBlockerDataType1(
    @SerializedName("snippet_id")
    @Expose
    val snippetId: String? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("bg_animation")
    @Expose
    val bgAnimationData: AnimationData? = null,
    var snippetData: UniversalRvData? = null,
    var snippetResponseData: SnippetResponseData? = null
) : BaseTrackingData()
