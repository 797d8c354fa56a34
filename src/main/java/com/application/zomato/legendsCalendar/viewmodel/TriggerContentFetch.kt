/*
 * Suspends on fetchPageContent, substituting "intercity" only when pageType is null, so an empty
 * string passes through.
 */
package com.application.zomato.legendsCalendar.viewmodel

suspend fun LegendsCalendarViewModelImpl.triggerContentFetch(
    pageType: String?,
    postbackParams: String?,
    postBody: String?,
    shouldAppendDeeplinkParams: Boolean,
    shouldShowLoader: Boolean?
) = fetchPageContent(pageType ?: "intercity", postbackParams, postBody, shouldAppendDeeplinkParams, shouldShowLoader)
