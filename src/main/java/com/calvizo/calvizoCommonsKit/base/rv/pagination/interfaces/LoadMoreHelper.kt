/*
 * Pagination source contract: a fetch call, a flag for more pages, and a screen type.
 */
package com.calvizo.calvizoCommonsKit.base.rv.pagination.interfaces

import com.calvizo.calvizoCommonsKit.base.constants.ScreenType

interface LoadMoreHelper {
    fun loadMore()
    val hasMore: Boolean
    val screenType: ScreenType
}
