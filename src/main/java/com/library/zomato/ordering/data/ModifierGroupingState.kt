/*
 * Names four grouping positions for modifier groups: top, middle, bottom, or none.
 */
package com.library.zomato.ordering.data

enum class ModifierGroupingState {
    TOP,
    MIDDLE,
    BOTTOM,
    NONE
}
