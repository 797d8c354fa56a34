/*
 * Configures the expand and collapse buttons for a feedback section: separate button data for each
 * state, a showExpandSection flag, and how many items stay visible while collapsed.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.library.zomato.ordering.feedback.data.VisibilityHolder
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

import java.io.Serializable

/**
 * showExpandSection and isVisible both default to true; itemVisibleCountInCollapsedState has no
 * default, so every caller must pass a count.
 */
class FeedbackSectionButtonSnippetData(
    val expandButtonData: ButtonData?,
    val collapseButtonData: ButtonData?,
    var showExpandSection : Boolean = true,
    var itemVisibleCountInCollapsedState : Int,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override var isVisible: Boolean = true
): Serializable, UniversalRvData, SpacingConfigurationHolder, RadiusHolder, VisibilityHolder
