/*
 * Outcome of a page fetch. Success and failure both carry page data, so a failure still hands
 * content to its handler.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageData

sealed class DineSuborderCartPageResult {
    class PageResultSuccess(
        val pageData: DineSuborderCartPageData
    ) : DineSuborderCartPageResult()
    class PageResultFailure(
        val pageData: DineSuborderCartPageData
    ) : DineSuborderCartPageResult()
}
