package com.zomato.ui.atomiclib.utils.rv.data

/**
 * A horizontal rail that shows a paging indicator under its items; pagingConfig sets the
 * indicator's colours and type (HorizontalListRenderer hides the indicator without it).
 */
class HorizontalRvIndicatorData(
    items: List<UniversalRvData>? = null
) : HorizontalRvData(horizontalListItems = items) {
    var pagingConfig: PagingConfig? = null
}
