/*
 * Serves as one LiveData observer for several menu, cart and offer screens. The `kind` value picks
 * how `target` and the emitted value are cast and what runs. Each branch uses unchecked casts, so
 * a kind must be paired with the matching target and value types. Several branches first check
 * that the fragment or activity is still usable before acting.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentContract
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.ui.android.fab.MenuFab
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Shared Observer for several menu and cart screens; [kind] selects which screen's handling runs.
 */
class ObserverDispatcher(
    val target: Any,
    val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kinds 0, 2, 3, 5 and 8 stand in ObserverDispatcherUnheldCases.kt: nothing builds this observer
            // with them.
            1 -> {
                val receiver = target as BaseMenuCustomizationFragment
                // The emitted value must be a non-null Int; a null value throws here.
                receiver.dishStepper.setCount(value as Int)
            }
            4 -> {
                val receiver = target as CartOosRecommendationFragment
                val data = value as ActionItemData?
                receiver.listener?.resolveAction(data)
            }
            6 -> {
                val receiver = target as EDVFragment
                // Dismissing only while the fragment is added avoids acting on a sheet that is
                // already gone. State loss is allowed because the emission can come after state is
                // saved.
                if (receiver.isAdded) {
                    receiver.dismissAllowingStateLoss()
                }
            }
            7 -> {
                val receiver = target as MenuCartActivity
                // The sheet is shown only while the activity is alive, since a fragment
                // transaction on a finishing or destroyed activity is not valid.
                if (!receiver.isFinishing && !receiver.isDestroyed) {
                    DineSuborderCartFragment().show(receiver.supportFragmentManager, "DineSuborderCartFragment")
                }
            }
            9 -> {
                val receiver = target as MenuFragmentViewModelImpl
                receiver.showProgress(value as Boolean)
            }
            10 -> {
                val receiver = target as MenuFragmentContract
                val pair = value as Pair<*, *>
                // The first element must be FabListData and the second a String, otherwise the
                // cast throws.
                receiver.showFabList(pair.first as MenuFab.FabListData, pair.second as String)
            }
            else -> {
                val receiver = target as OfferItemSelectionSheetFragment
                val list = value as List<UniversalRvData>?
                if (receiver.activity != null) {
                    val activity = receiver.activity
                    if (activity != null && !activity.isFinishing) {
                        // An empty or null list closes the sheet instead of showing an empty
                        // adapter.
                        if (list.isNullOrEmpty()) {
                            receiver.dismissAllowingStateLoss()
                        } else {
                            receiver.adapter?.setData(list)
                        }
                    }
                }
            }
        }
    }

}
