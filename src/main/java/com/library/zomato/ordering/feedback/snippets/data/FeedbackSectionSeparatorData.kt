/*
 * Describes a plain separator row for the feedback list. It holds only spacing, layout settings
 * and a background color for the interfaces it implements.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every argument has a default, so FeedbackSectionSeparatorData() alone is a valid item; bgColor
 * is the only property that can be reassigned.
 */
class FeedbackSectionSeparatorData(
    override val spacingConfiguration: SpacingConfiguration? = null,
    override val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgColor: ColorData? = null
): UniversalRvData, SpacingConfigurationHolder, HasLayoutConfig, com.zomato.ui.atomiclib.data.interfaces.BgColorAware
