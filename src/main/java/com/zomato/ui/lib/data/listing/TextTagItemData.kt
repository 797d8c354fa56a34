/*
 * Describes a list row with a title, tag, icon, action and an optional rating snippet. It also
 * carries spacing, corner radii, a rating size and an accessibility description, supplied through
 * shared snippet and holder interfaces.
 */
package com.zomato.ui.lib.data.listing

import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.snippets.SnippetTrackingProvider
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ContentDescribed
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * Every parameter after iconData has a default, so callers need supply only the first four, and
 * ratingSize falls back to SnippetDefaults.DEFAULT_RATING_SIZE. The radius and contentDescription
 * properties are var, can be set after construction, and still count in data-class equality and
 * hashing.
 */
data class TextTagItemData(
    val title: TextData?,
    val tag: TagData?,
    val actionItemData: ActionItemData?,
    val iconData: IconData?,
    override val spacingConfiguration: SpacingConfiguration? = null,
    val ratingSnippetData: RatingSnippetItemData? = null,
    override val ratingSize: String = SnippetDefaults.DEFAULT_RATING_SIZE,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var contentDescription: AccessibilityVoiceOverData? = null
) : BaseTrackingData(), UniversalRvData, SpacingConfigurationHolder, SnippetTrackingProvider,
    RadiusHolder, ContentDescribed
