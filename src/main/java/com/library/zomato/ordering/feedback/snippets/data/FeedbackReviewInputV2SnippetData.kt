/*
 * Describes a free-text review input row for a recycler list: a placeholder and line limit, plus
 * text, visibility and expand state that can be changed in place. Shared list code reaches its
 * visibility, spacing, journey config and layout config through the holder interfaces it
 * implements.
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
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * As a data class, equals, hashCode and copy include the mutable text and flags, so two instances
 * compare equal only while their typed text and visibility also match. It starts hidden, collapsed
 * and not expandable.
 */
data class FeedbackReviewInputV2SnippetData(
    val placeHolder: ZTextData?,
    val maxLines: Int,
    override var isVisible : Boolean = false,
    override val journeyConfig: JourneyConfig? = null,
    val extraData: Any? = null ,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var text : String? = null,
    override var isExpanded : Boolean = false,
    override var isExpandable : Boolean = false,
    override val leftConfigIcon : IconData? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override val journeyLeftImage : ImageData? = null,
) : UniversalRvData, VisibilityHolder,  SpacingConfigurationHolder, JourneyConfigHolder, HasLayoutConfig
