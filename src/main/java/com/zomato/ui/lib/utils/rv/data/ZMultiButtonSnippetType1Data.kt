package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.Orientation

/**
 * buttons and orientation have no defaults and must be passed, though either may be null. All four
 * spacing getters use the SpacingConfigurationHolder defaults.
 */
open class ZMultiButtonSnippetType1Data(
    val buttons: List<ButtonData>?,
    val orientation: Orientation?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {

    companion object {
    }

    override val leftSpacing: Int get() = super<SpacingConfigurationHolder>.leftSpacing
    override val topSpacing: Int get() = super<SpacingConfigurationHolder>.topSpacing
    override val bottomSpacing: Int get() = super<SpacingConfigurationHolder>.bottomSpacing
    override val rightSpacing: Int get() = super<SpacingConfigurationHolder>.rightSpacing
}
