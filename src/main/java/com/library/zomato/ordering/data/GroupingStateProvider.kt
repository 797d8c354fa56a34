/*
 * Contract for any object that exposes a readable and writable, nullable ModifierGroupingState.
 */
package com.library.zomato.ordering.data

interface GroupingStateProvider {
    var groupingState : ModifierGroupingState?
}
