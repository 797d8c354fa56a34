package com.calvizo.commonWidgetizedUiKit.ui.viewmodel

import com.calvizo.commonWidgetizedUiKit.base.models.snippet.CwBaseSnippetModel
import com.library.zomato.ordering.utils.parseSpacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class StickyItemSpacingConfiguration(
    model: CwBaseSnippetModel
): SpacingConfiguration {
    /**
     * Parsed once at construction; every getter reads this result.
     */
    val spacingDimens = parseSpacing(model.layoutDetails)

    override fun getBottomSpacing(): Int {
        return spacingDimens?.bottom?:0
    }

    /**
     * Left and right both use offset; any unset side becomes 0.
     */
    override fun getLeftSpacing(): Int {
        return spacingDimens?.offset?:0
    }

    override fun getRightSpacing(): Int {
        return spacingDimens?.offset?:0
    }

    override fun getTopSpacing(): Int {
        return spacingDimens?.top?:0
    }
}
