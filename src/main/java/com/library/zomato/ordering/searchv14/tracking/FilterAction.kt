/*
 * Outcomes of a filter interaction: applied, cleared, or closed.
 */
package com.library.zomato.ordering.searchv14.tracking

enum class FilterAction {
    Apply,
    ClearAll,
    Closed
}
