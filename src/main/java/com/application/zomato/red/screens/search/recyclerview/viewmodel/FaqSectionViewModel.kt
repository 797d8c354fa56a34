/*
 * Holds the ItemFaqSectionData for one FAQ section row and exposes its first two tags as strings
 * for binding. setItem stores a non-null item and calls notifyChange, so bound views re-read the
 * tag getters.
 */
package com.application.zomato.red.screens.search.recyclerview.viewmodel

import com.application.zomato.red.screens.search.recyclerview.ItemFaqSectionData
import com.zomato.ui.android.mvvm.recyclerview.DeprecatedInteractions
import com.zomato.ui.atomiclib.utils.recyclerview.RecyclerItemViewModel

class FaqSectionViewModel(val interaction: FaqSectionInteraction?) : RecyclerItemViewModel<Any?>() {
    var data: ItemFaqSectionData? = null

    interface FaqSectionInteraction : DeprecatedInteractions {
        fun onFaqSectionClick(itemData: ItemFaqSectionData)
    }

    override fun setItem(item: Any?) {
        val sectionData = item as ItemFaqSectionData?

        sectionData?.let {
            data = it
            notifyChange()
        }
    }

    fun getFirstTag(): String {
        val tags = data?.data?.tags

        // Missing data, a list that is too short, or a null entry each give an empty string. For
        // example, a tags list of size 1 makes getSecondTag return "".
        return if (tags != null && tags.size >= 1) tags[0] ?: "" else ""
    }

    fun getSecondTag(): String {
        val tags = data?.data?.tags

        return if (tags != null && tags.size >= 2) tags[1] ?: "" else ""
    }
}
