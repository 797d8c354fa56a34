/*
 * Predicate that is true when the ticker item, its image, or the image URL is null.
 */
package com.library.zomato.ordering.searchv14.source.curators

import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data.TickerItemData

private object TickerItemHasNoImage : Function1<TickerItemData?, Boolean> {
    override fun invoke(it: TickerItemData?) = it?.image?.url == null
}
