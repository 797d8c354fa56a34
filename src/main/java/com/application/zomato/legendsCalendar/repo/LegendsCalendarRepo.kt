/*
 * Loads the calendar page as a Flow emitting the response or null.
 */
package com.application.zomato.legendsCalendar.repo

import kotlinx.coroutines.flow.Flow

interface LegendsCalendarRepo {
    fun getCalendar(): Flow<LegendsCalendarResponse?>
}
