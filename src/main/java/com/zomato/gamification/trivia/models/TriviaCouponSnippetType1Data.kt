/*
 * Extends V2ImageTextSnippetDataType40 with a background image read from the "bg_image" JSON key.
 * It implements GradientDataProvider and SpacingConfigurationHolder by overriding their gradient
 * and spacing properties as mutable constructor parameters.
 */
package com.zomato.gamification.trivia.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40

data class TriviaCouponSnippetType1Data(
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData?,
    override var gradientColorData: GradientColorData?,
    override var spacingConfiguration: SpacingConfiguration?): V2ImageTextSnippetDataType40(),
    GradientDataProvider, SpacingConfigurationHolder
