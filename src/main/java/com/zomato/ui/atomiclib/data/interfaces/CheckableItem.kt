package com.zomato.ui.atomiclib.data.interfaces

/**
 * An item that can be checked; [isSelected] is its checked state.
 */
interface CheckableItem {
    var isSelected: Boolean
}
