package com.zomato.ui.lib.utils.rv.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder.SpacingHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.Orientation

/**
 * buttons and orientation have no defaults and must be passed, though either may be null. All four
 * spacing getters pass this holder to the matching SpacingHelper "2" function.
 */
open class ZMultiButtonSnippetType1Data(
    val buttons: List<ButtonData>?,
    val orientation: Orientation?,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {

    companion object {
    }

    override val leftSpacing: Int get() = SpacingHelper.getLeftSpacing2(this)
    override val topSpacing: Int get() = SpacingHelper.getTopSpacing2(this)
    override val bottomSpacing: Int get() = SpacingHelper.getBottomSpacing2(this)
    override val rightSpacing: Int get() = SpacingHelper.getRightSpacing2(this)
}
