/*
 * Holds one accordion snippet's data for a recycler list: a header, timeline content and a footer
 * read from JSON by Gson, plus display flags and spacing that can be changed after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.zomato.ui.atomiclib.data.interfaces.LoginUiEvent
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Each JSON field is nullable and defaults to null, so a missing key leaves null; isExpanded,
 * shouldHideShadow and cornerRadius are var so they can change in place. The last two properties
 * override interface members and have no Gson annotations.
 */
data class AccordionSnippetDataType1(
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("header")
    val header: Header? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("footer")
    val footer: Footer? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("is_expanded")
    var isExpanded: Boolean? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("content")
    val content: Content? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("should_hide_shadow")
    var shouldHideShadow: Boolean? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("corner_radius")
    var cornerRadius: Float? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var shouldIncludeInSnapshot: Boolean? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder, LoginUiEvent
