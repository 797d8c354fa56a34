// These renderers' families (data class, view) are not in the source, so they stay outside the
// build: nothing names a data class or view for a blank or spacing item of the pay success page,
// and nothing curates the page's response into list items. ZomatoPaySuccessFragment does not call
// this function; the entries stand here as they stood in its adapter's renderer list (the spacing
// renderer after ZomatoPayRatingRenderer, the blank renderer after ActionButtonRenderer, at the top
// level and again in the nested ComposableRvRenderer list).
package com.application.zomato.zomatoPay.success

import com.application.zomato.R
import com.application.zomato.zomatoPay.views.ZomatoPayBlankRenderer
import com.application.zomato.zomatoPay.views.ZomatoPaySpacingRenderer
import com.zomato.commons.helpers.ResourceHelper

/** The unheld entries of ZomatoPaySuccessFragment's renderer lists. */
internal fun createUnheldRenderers() = listOf(
                ZomatoPaySpacingRenderer(-1, ResourceHelper.getDimensionPixelOffset(R.dimen.collection_separator_width),2),
                ZomatoPayBlankRenderer(),
                        ZomatoPayBlankRenderer())
