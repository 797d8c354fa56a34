/*
 * Holds the query params that LegendsCalendarRepoImpl appends to the calendar URL, plus a page
 * type.
 */
package com.application.zomato.legendsCalendar.repo

import java.io.Serializable

data class LegendsCalendarInitModel(
    val pageType: String? = null,
    val queryParams: Map<String, String>? = null
):Serializable
