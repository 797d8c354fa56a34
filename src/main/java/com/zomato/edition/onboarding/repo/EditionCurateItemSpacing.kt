/*
 * Spacing for a V2ImageTextSnippetDataType59 snippet: top is sushi_spacing_extra and bottom is
 * Int.MIN_VALUE, while left and right depend on whether the snippet has a background or border
 * colour. Both horizontal getters apply the same test, so they always agree.
 */
package com.zomato.edition.onboarding.repo

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59

class EditionCurateItemSpacing(val item: V2ImageTextSnippetDataType59): SpacingConfiguration {
    override val leftSpacing: Int get() {
        // The side is inset by sushi_spacing_extra only when neither colour is set; if either
        // bgColor or borderColor is non-null, for example a border alone, the side uses dimen_0
        // instead.
        return if (item.bgColor == null && item.borderColor == null) {
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        } else {
            ResourceHelper.getDimensionPixelSize(R.dimen.dimen_0)
        }
    }

    override val rightSpacing: Int get() {
        return if (item.bgColor == null && item.borderColor == null) {
            ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        } else {
            ResourceHelper.getDimensionPixelSize(R.dimen.dimen_0)
        }
    }

    override val topSpacing: Int get() {
        return ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
    }

    override val bottomSpacing: Int get() = Int.MIN_VALUE
}
