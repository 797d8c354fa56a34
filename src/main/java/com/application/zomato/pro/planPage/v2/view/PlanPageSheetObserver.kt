/*
 * Handles two streams, chosen by mode. In mode 0 it shows a GenericBottomSheet in the fragment's
 * child fragment manager. Any other mode applies a pair of load-more state and new items to the
 * fragment's adapter.
 */
package com.application.zomato.pro.planPage.v2.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class PlanPageSheetObserver(private val fragment: ProPlanPageV2Fragment, private val mode: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // Show the sheet only when one isn't already attached
                if (fragment.childFragmentManager.findFragmentByTag("ProPlanPageV2Fragment") == null) {
                    // The value must be non-null GenericBottomSheetData for this cast to succeed.
                    val data = value as GenericBottomSheetData
                    GenericBottomSheet
                        .newInstance(data)
                        .show(fragment.childFragmentManager, "ProPlanPageV2Fragment")
                }
            }
            else -> {
                // The first element sets the adapter's load-more state; the second is read only
                // when that state is FINISHED.
                val pair = value as Pair<UniversalAdapter.LoadMoreRequestState?, List<UniversalRvData>?>
                val state = pair.first
                when (state) {
                    // STARTED and ERROR update only the load-more indicator; a null state or any
                    // other state falls to the no-op branch.
                    UniversalAdapter.LoadMoreRequestState.STARTED,
                    UniversalAdapter.LoadMoreRequestState.ERROR -> {
                        // update the load more state
                        fragment.adapter?.updateLoadMoreState(state)
                    }
                    UniversalAdapter.LoadMoreRequestState.FINISHED -> {
                        // load more data success
                        fragment.adapter?.updateLoadMoreState(state)
                        // A FINISHED pair with null items still updates the state but appends
                        // nothing.
                        fragment.adapter?.appendAll(pair.second ?: emptyList())
                    }
                    else -> Unit
                }
            }
        }
    }
}
