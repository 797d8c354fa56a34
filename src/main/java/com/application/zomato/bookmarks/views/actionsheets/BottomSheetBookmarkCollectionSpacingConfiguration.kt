/*
 * Supplies item spacing in pixels from optional dimension resource ids. Each side is resolved
 * through ResourceHelper on every read and falls back to the dimen_0 resource when its id is null.
 */
package com.application.zomato.bookmarks.views.actionsheets

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class BottomSheetBookmarkCollectionSpacingConfiguration(
    private val spacingLeft: Int?,
    private val spacingRight: Int?,
    private val spacingTop: Int?,
    private val spacingBottom: Int?
) : SpacingConfiguration {

    /**
     * The value is resolved on each access and never stored; the other three sides work the same
     * way.
     */
    override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingLeft ?: R.dimen.dimen_0)

    override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingRight ?: R.dimen.dimen_0)

    override val topSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingTop ?: R.dimen.dimen_0)

    override val bottomSpacing: Int get() = ResourceHelper.getDimensionPixelOffset(spacingBottom ?: R.dimen.dimen_0)
}
