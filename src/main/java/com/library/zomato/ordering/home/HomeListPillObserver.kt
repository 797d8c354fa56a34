/*
 * Updates the fragment's list from two kinds of input, chosen by the constructor's type. Type 0
 * reads event messages: an OrderItem becomes a stepper count and a max-quantity payload becomes a
 * label count, and both go to updateHorizontalOverlayItem. Any other type takes a map from tag to
 * selected count and rewrites pill titles in the first MIXED_PILLS row. Each changed pill is
 * pushed to the adapter as a PillDataPayload.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.Observer
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.library.zomato.ordering.searchv14.renderers.PillRenderer
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillRenderer
import com.zomato.commons.events.EventMessage
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.LabelCountPair
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.StepperCountPayload

class HomeListPillObserver(val fragment: HomeListFragment, val type: Int) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                val msg = it as EventMessage
                val data = msg.data
                if (data is OrderItem) {
                    // A null item id is sent as an empty string, and messages carrying other data
                    // are ignored.
                    fragment.updateHorizontalOverlayItem(StepperCountPayload(data.item_id.orEmpty(), data.quantity))
                } else if (data is MenuItemMaxQuantityAllowedPayload) {
                    fragment.updateHorizontalOverlayItem(LabelCountPair(data.id.orEmpty(), data.maxQuantity))
                }
            }
            else -> {
                (it as HashMap<*, *>?)?.takeIf { it.size > 0 }?.let { tagCountHashMap ->
                    fragment.adapter?.let { fragmentAdapter ->
                        var horizontalPillListPosition = fragmentAdapter.items.indexOfFirst { data -> data is HorizontalPillRvData && data.listType == "MIXED_PILLS" }
                        // -1 means no MIXED_PILLS row exists, so the whole map is ignored. Only
                        // the first such row is ever updated.
                        if (horizontalPillListPosition != -1) {
                            val rvData = fragmentAdapter.getItem(horizontalPillListPosition) as? HorizontalPillRvData
                            // Each tag is matched, ignoring case, against a FilterItem's
                            // parentModelID. Only the first matching pill is changed.
                            tagCountHashMap.forEach { (tag, numberOfSelectedItems) ->
                                val filterItemsListSize = rvData?.horizontalListItems
                                // i is null when the row is not HorizontalPillRvData or has no
                                // items, and -1 when no pill matches. Both cases skip the tag.
                                val i = rvData?.let { rvData ->
                                    filterItemsListSize?.indexOfFirst { it ->
                                        it is PillRenderer.PillData && it.data is FilterObject.FilterItem && (tag as String?).equals((it.data as FilterObject.FilterItem).parentModelID, ignoreCase = true)
                                    }
                                }

                                if (i != null && i != -1) {
                                    val pillData = rvData!!.horizontalListItems!![i] as PillRenderer.PillData
                                    val filterDataObj = pillData.data as? FilterObject.FilterItem
                                    // Titles change only when the pill's config asks for a count.
                                    // Otherwise no payload is sent.
                                    filterDataObj?.filterTitleAppendConfig?.takeIf {
                                        it.shouldAppendCountInTitle == true
                                    }?.apply {
                                        filterDataObj.apply {
                                            // The count must be a Number or the cast throws. A
                                            // count of 0 restores the config title, or keeps the
                                            // current text if the config has none.
                                            if ((numberOfSelectedItems as Number).toInt() == 0) {
                                                textData?.text = filterTitleAppendConfig?.title?.text ?: this.textData?.text
                                            } else {
                                                textData?.apply {
                                                    // The base is the config title when present, so a
                                                    // second update does not stack counts. For example,
                                                    // config title Veg with count 2 formats
                                                    // text_with_number from Veg and 2.
                                                    val text = filterTitleAppendConfig?.title?.text ?: this.text
                                                    this.text = ResourceHelper.getFormattedString(R.string.text_with_number, text, numberOfSelectedItems)
                                                }
                                            }
                                        }
                                        // There is one payload per updated tag, each naming pill
                                        // index i inside the row at horizontalPillListPosition.
                                        fragmentAdapter.updateItemAt(horizontalPillListPosition, HorizontalPillRenderer.PillPayload.PillDataPayload(i, pillData))
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
