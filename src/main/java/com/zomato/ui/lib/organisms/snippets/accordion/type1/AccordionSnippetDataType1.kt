package com.zomato.ui.lib.organisms.snippets.accordion.type1

import com.zomato.ui.atomiclib.data.interfaces.LoginUiEvent
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every field is nullable and defaults to null, so absent values stay null. isExpanded,
 * shouldHideShadow and cornerRadius are var and can change after construction.
 * spacingConfiguration and shouldIncludeInSnapshot carry no annotations, unlike the other fields.
 */
data class AccordionSnippetDataType1(
    @com.google.gson.annotations.a
    @com.google.gson.annotations.c("header")
    val header: Header? = null,
    @com.google.gson.annotations.a
    @com.google.gson.annotations.c("footer")
    val footer: Footer? = null,
    @com.google.gson.annotations.a
    @com.google.gson.annotations.c("is_expanded")
    var isExpanded: Boolean? = null,
    @com.google.gson.annotations.a
    @com.google.gson.annotations.c("content")
    val content: Content? = null,
    @com.google.gson.annotations.a
    @com.google.gson.annotations.c("should_hide_shadow")
    var shouldHideShadow: Boolean? = null,
    @com.google.gson.annotations.a
    @com.google.gson.annotations.c("corner_radius")
    var cornerRadius: Float? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var shouldIncludeInSnapshot: Boolean? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder, LoginUiEvent
