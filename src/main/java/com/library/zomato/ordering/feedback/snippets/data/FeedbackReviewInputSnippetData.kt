/*
 * Holds the state of a review text-input snippet in a feedback list: heading, placeholder, typed
 * text, character limits, input font size, visibility, expansion, spacing, corner radii and layout
 * config. It joins shared list and feedback handling through the interfaces it implements, and its
 * var fields let holders update text, visibility, expansion, spacing and radii in place.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.library.zomato.ordering.feedback.data.JourneyConfig
import com.library.zomato.ordering.feedback.data.JourneyConfigHolder
import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.AtomicTrackingInteraction
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * placeHolder has no default, so every caller must pass it, though null is allowed; as a data
 * class, equals, hashCode and copy include the mutable text and flags, so editing them changes
 * equality.
 */
data class FeedbackReviewInputSnippetData(
    val heading: ZTextData? = null,
    val placeHolder: ZTextData?,
    override var isVisible: Boolean = false,
    override val journeyConfig: JourneyConfig? = null,
    val extraData: Any? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var text: String? = null,
    val minCharLimit: Int = 50,
    val maxCharLength: Int = Int.MIN_VALUE,
    val trackingDataProvider: AtomicTrackingInteraction? = null,
    override var isExpanded: Boolean = false,
    override var isExpandable: Boolean = false,
    override val leftConfigIcon: IconData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val etFontSize: Int = 14,
    override val journeyLeftImage: ImageData? = null,
    override var topRadius: Float?=null,
    override var bottomRadius:Float?=null
):UniversalRvData, VisibilityHolder, SpacingConfigurationHolder, JourneyConfigHolder,
    HasLayoutConfig ,RadiusHolder
