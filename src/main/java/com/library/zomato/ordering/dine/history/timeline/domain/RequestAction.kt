/*
 * Request announced to the repository before a page fetch starts, with its offset and request
 * type.
 */
package com.library.zomato.ordering.dine.history.timeline.domain

import com.zomato.android.zcommons.baseClasses.RequestType

sealed class RequestAction {
    class PageRequest(@Suppress("unused") val startCount: Int, val requestType: RequestType) : RequestAction()
}
