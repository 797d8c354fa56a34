/*
 * Holds one list item's title, subtitle, expanded and visible flags, plus optional layout,
 * background colour, spacing and corner radii that shared list code reads through the implemented
 * interfaces.
 */
package com.library.zomato.ordering.feedback.snippets.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

/**
 * As a data class, equals, hashCode and copy use every constructor property, including the mutable
 * flags and extraData, so changing a field alters equality and hash.
 */
data class FeedbackPOSectionSnippetData(
    var title: ZTextData,
    var subtitle: ZTextData,
    var isExpanded: Boolean,
    var isVisible: Boolean,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    override var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    val extraData: Any? = null
) : UniversalRvData, HasLayoutConfig, BgColorAware, SpacingConfigurationHolder, RadiusHolder
