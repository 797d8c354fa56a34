/*
 * Suspending extension that passes the request map to the view model's fetcher and returns its
 * page data, which may be null.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import com.library.zomato.ordering.dine.suborderCart.data.DineSuborderCartPageData

suspend fun DineSuborderCartViewModelImpl.fetchPageDataCoroutine(requestMap: HashMap<String, String>): DineSuborderCartPageData? {
    return fetcher.fetchSuborderCart(requestMap)
}
