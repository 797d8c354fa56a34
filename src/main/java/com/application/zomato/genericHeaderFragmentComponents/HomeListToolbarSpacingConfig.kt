/*
 * Gives every row of a toolbar list the same fixed spacing. Offsets and top and bottom padding are
 * always applied, and each lambda returns a value captured from the constructor.
 */
package com.application.zomato.genericHeaderFragmentComponents

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

/**
 * The defaults are read from dimension resources once, at construction. Every lambda ignores its
 * position, so changing a value requires building a new instance.
 */
class HomeListToolbarSpacingConfig(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter,
    conditionalBottomSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
    conditionalTopSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { _ ->
        betweenSpacing
    },
    shouldApplyOffset = { _ ->
        true
    },
    shouldApplyTopPadding = { _ ->
        true
    },
    shouldApplyBottomPadding = { _ ->
        true
    },
    conditionalBottomSpacing = { _ ->
        conditionalBottomSpacing
    },
    conditionalTopSpacing = { _ ->
        conditionalTopSpacing
    }
)
