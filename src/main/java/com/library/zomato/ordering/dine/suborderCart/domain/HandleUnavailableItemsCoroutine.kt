/*
 * Shows the cached page again by sending a dismiss action to the repo, pausing, and then sending a
 * success result.
 */
package com.library.zomato.ordering.dine.suborderCart.domain

import kotlinx.coroutines.delay

suspend fun DineSuborderCartViewModelImpl.handleUnavailableItemsCoroutine() {
    // With no page data it returns before dispatching anything; the snapshot taken here is what
    // gets sent after the pause.
    val data = pageData ?: return
    repo.handleActionRequest(DineSuborderCartAction.DismissAction)
    // Suspends for 100 ms so the dismiss action goes out before the success result, not in the
    // same step.
    delay(100)
    repo.handleActionResult(DineSuborderCartPageResult.PageResultSuccess(data))
}
