/*
 * Spacing for a snippet layout: base spacing on the left and right and extra spacing on top, each
 * resolved from dimension resources on every read. Bottom returns Int.MIN_VALUE rather than a
 * resource value.
 */
package com.library.zomato.ordering.searchv14.source.curators

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

internal class SnippetSpacingConfig18 : SpacingConfiguration {
    override val leftSpacing: Int get() =
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    override val rightSpacing: Int get() =
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)

    override val topSpacing: Int get() =
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

    override val bottomSpacing: Int get() = Int.MIN_VALUE
}
