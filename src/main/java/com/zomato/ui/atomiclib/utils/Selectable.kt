package com.zomato.ui.atomiclib.utils

/**
 * Both the setter and the getter allow null, so an unknown selection state is possible.
 */
interface Selectable {
    fun setSelected(selected: Boolean?)

    fun isSelected(): Boolean?
}
