/*
 * Lists the screens that a search entry is attributed to for tracking.
 */
package com.library.zomato.ordering.searchv14

enum class EnterSourceForTracking {
    HOME,
    SEARCH,
    MAP
}
