/*
 * Lets a list holder flag items on the first or last row.
 */
package com.zomato.ui.android.mvvm.data.helpers

interface ItemBoundaryListener {
    fun setFirstItemData(flag: Boolean)
    fun setLastItemData(flag: Boolean)
}
