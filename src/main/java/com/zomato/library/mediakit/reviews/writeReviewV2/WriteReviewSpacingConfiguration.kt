/*
 * Spacing rules for the write-review list. Only items that are DecorationMarker get offsets and
 * top or bottom padding, checked against the adapter's current item at each position. The gap
 * between items defaults to the page side spacing in pixels.
 */
package com.zomato.library.mediakit.reviews.writeReviewV2

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

class WriteReviewSpacingConfiguration(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
    adapter: UniversalAdapter
) : BaseSpacingConfigurationProvider(
    betweenSpacing = { betweenSpacing },
    shouldApplyOffset = { position -> adapter.getItem(position) is DecorationMarker },
    shouldApplyTopPadding = { position -> adapter.getItem(position) is DecorationMarker },
    shouldApplyBottomPadding = { position -> adapter.getItem(position) is DecorationMarker }
)
