/*
 * Calls processPageResponse with a null response and no further argument.
 */
package com.application.zomato.legendsCalendar.viewmodel

internal fun LegendsCalendarViewModelImpl.fetchPageContentStep2() =
    processPageResponse(null)
