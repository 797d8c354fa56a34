/*
 * Builds a spacing configuration from fixed values: the given spacing, defaulting to the mini
 * dimension, then constant flags false, true, true.
 */
package com.library.zomato.ordering.feed.ui.utils

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider

class FeedPeopleSpacingConfigProvider(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
) : BaseSpacingConfigurationProvider(
    { betweenSpacing },
    { false },
    { true },
    { true }
)
