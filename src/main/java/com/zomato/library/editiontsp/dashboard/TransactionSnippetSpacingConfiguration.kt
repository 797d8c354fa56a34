/*
 * Supplies spacing for a SpacingConfiguration: left and right return the minimum Int rather than a
 * resource size, and top and bottom resolve the micro and macro dimensions respectively.
 */
package com.zomato.library.editiontsp.dashboard

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

class TransactionSnippetSpacingConfiguration : SpacingConfiguration {
    override val leftSpacing: Int
        get() = Int.MIN_VALUE
    override val rightSpacing: Int
        get() = Int.MIN_VALUE
    override val topSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    override val bottomSpacing: Int
        get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
}
