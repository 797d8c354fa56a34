/*
 * Observes LiveData for the menu search fragment, with kind picking the branch. Kind 0 schedules
 * an add-on recommendation step, and any other kind applies accordion insert, remove or update
 * changes to the fragment's adapter. Each branch casts the value to the type expected for its
 * kind.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.menucart.rv.data.AccordionState
import com.library.zomato.ordering.menucart.rv.data.MenuAccordionUpdateData
import com.zomato.commons.helpers.ListUtils

class MenuSearchObserver(val fragment: MenuSearchFragment,
                         val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val model = value as OpenAddOnRecommendationModel?
                if (model != null && !ListUtils.isCollectionEmpty(model.items)) {
                    val headerTitle = model.headerTitle
                    if (!headerTitle.isNullOrEmpty()) {
                        fragment.handler?.postDelayed(MenuFragmentRunnable(fragment, model, 4), 100L)
                    }
                }
            }
            else -> {
                val data = value as MenuAccordionUpdateData
                val adapter = fragment.adapter
                // Each state edits the adapter at data.position. ADD inserts the given list,
                // REMOVE with position 5 and count 3 calls removeRange(5, 3), and UPDATE replaces
                // one item. A missing list, count, update item or adapter skips the change, and
                // other states are ignored.
                when (data.state) {
                    AccordionState.ADD -> {
                        val itemDatalist = data.dataList
                        if (itemDatalist != null && adapter != null) {
                            adapter.insertItems(data.position, itemDatalist)
                        }
                    }
                    AccordionState.REMOVE -> {
                        val count = data.count?.toInt()
                        if (count != null) {
                            adapter?.removeRange(data.position, count)
                        }
                    }
                    AccordionState.UPDATE -> {
                        val updateData = data.updateItemData
                        if (updateData != null && adapter != null) {
                            adapter.setItem(data.position, updateData)
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
