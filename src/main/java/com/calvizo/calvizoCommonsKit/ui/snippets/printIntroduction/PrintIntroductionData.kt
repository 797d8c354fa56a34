/*
 * Top-level list item for the print introduction snippet, holding a heading, a background image
 * URL and the feature rows.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * Implementing UniversalRvData lets it sit in a universal adapter list, where
 * PrintIntroductionViewRenderer is registered for this class.
 */
data class PrintIntroductionData(
    @SerializedName("title")
    @Expose
    val title: ZTextData?,
    @SerializedName("bg_image_url")
    @Expose
    val bgImageUrl: String?,
    @SerializedName("features")
    @Expose
    val features: List<FeatureData>?
) : UniversalRvData, Serializable
