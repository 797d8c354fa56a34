package com.application.zomato.bookmarks.views.actionsheets

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Each value is a dimension resource id, not pixels. A null value falls back to R.dimen.dimen_0
 * and is converted to a pixel offset.
 */
class BottomSheetBookmarkCollectionSpacingConfiguration(
    private val spacingLeft: Int?,
    private val spacingRight: Int?,
    private val spacingTop: Int?,
    private val spacingBottom: Int?
) : SpacingConfiguration {

    override fun getLeftSpacing() = ResourceHelper.getDimensionPixelOffset(spacingLeft ?: R.dimen.dimen_0)

    override fun getRightSpacing() = ResourceHelper.getDimensionPixelOffset(spacingRight ?: R.dimen.dimen_0)

    override fun getTopSpacing() = ResourceHelper.getDimensionPixelOffset(spacingTop ?: R.dimen.dimen_0)

    override fun getBottomSpacing() = ResourceHelper.getDimensionPixelOffset(spacingBottom ?: R.dimen.dimen_0)
}
