/*
 * Forwards a possibly null response and loader flag unchanged to processPageResponse and returns
 * its result.
 */
package com.application.zomato.legendsCalendar.viewmodel

import com.application.zomato.legendsCalendar.repo.LegendsCalendarResponse

internal fun LegendsCalendarViewModelImpl.fetchPageContentStep3(
    legendsCalendarResponse: LegendsCalendarResponse?,
    shouldShowLoader: Boolean?
) = processPageResponse(legendsCalendarResponse, shouldShowLoader)
