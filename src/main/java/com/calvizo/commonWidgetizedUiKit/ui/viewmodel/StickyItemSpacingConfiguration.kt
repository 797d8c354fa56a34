/*
 * Maps a snippet's layout spacing onto the four sides of a spacing configuration. The offset is
 * used for both left and right, and any missing value becomes zero.
 */
package com.calvizo.commonWidgetizedUiKit.ui.viewmodel

import com.calvizo.commonWidgetizedUiKit.base.models.snippet.CwBaseSnippetModel
import com.library.zomato.ordering.utils.SearchTextUtils.Companion.parseSpacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class StickyItemSpacingConfiguration(
    model: CwBaseSnippetModel
): SpacingConfiguration {
    /**
     * Parsed once at construction, so later changes to the model's layout details are not seen.
     */
    val spacingDimens = parseSpacing(model.layoutDetails)

    override val bottomSpacing: Int get() {
        return spacingDimens?.bottom?:0
    }

    override val leftSpacing: Int get() {
        return spacingDimens?.offset?:0
    }

    override val rightSpacing: Int get() {
        return spacingDimens?.offset?:0
    }

    override val topSpacing: Int get() {
        return spacingDimens?.top?:0
    }
}
