/*
 * Callback for a checkbox toggle, reporting the new checked state and the item.
 */
package com.library.zomato.ordering.searchv14.filterv14.interfaces

interface CheckBoxChangeListener<T> {
    fun onCheckBoxChanged(isChecked: Boolean, item: T)
}
