/*
 * Contract for radio options: optional payload and nullable selected flag.
 */
package com.zomato.ui.lib.data.checkbox

interface RadioItem {
    fun getSelectedData(): String?
    fun isSelected(): Boolean?
}
