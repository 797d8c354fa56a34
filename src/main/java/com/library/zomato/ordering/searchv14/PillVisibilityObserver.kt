/*
 * Observer chosen by kind: kind 0 drives the auto-suggestion fragment's sticky pill row from
 * HorizontalListData, and any other kind passes each value to the function given as target. A null
 * or empty list clears the sticky adapter and hides the row; otherwise the row shows the data with
 * a gradient.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.library.zomato.ordering.searchv14.viewholders.HorizontalPillView
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalListData

class PillVisibilityObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as AutoSuggestionV14Fragment
                val listData = value as HorizontalListData?
                if (ListUtils.isNullOrEmpty(listData?.horizontalListItems)) {
                    val adapter = fragment.stickyAdapter
                    // Clearing is skipped when the adapter is null or already empty.
                    if ((adapter?.itemCount ?: 0) > 0) {
                        adapter?.clearItems()
                    }
                    fragment.stickyPillView.visibility = View.GONE
                } else {
                    val view: HorizontalPillView = fragment.stickyPillView
                    // Data that is not HorizontalPillRvData reaches setData as null, and the row
                    // is still made visible.
                    val data = listData as? HorizontalPillRvData
                    data?.shouldShowGradient = true
                    view.setData(data)
                    fragment.stickyPillView.visibility = View.VISIBLE
                }
            }
            else -> {
                val callback = target as (Any?) -> Unit
                callback(value)
            }
        }
    }
}
