/*
 * Names the two states of a toggle: marked or unmarked.
 */
package com.library.zomato.ordering.menucart.rv.data

enum class ToggleState {
    STATE_MARKED, STATE_UNMARKED
}
