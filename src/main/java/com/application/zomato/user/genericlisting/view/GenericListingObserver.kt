/*
 * Observer whose type decides what an emitted value means: type 0 treats it as blocker items to
 * act on, and any other type as the full list for the fragment's adapter, with null replaced by an
 * empty list.
 */
package com.application.zomato.user.genericlisting.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.crystalrevolution.util.resolveActionItemIfPresent
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData

class GenericListingObserver constructor(private val fragment: GenericListingFragment, private val type : Int) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                (value as List<BlockerItemData?>?)?.forEach {
                    // Null entries and entries with null blocker data are skipped.
                    val blockerData = it?.blockerData ?: return@forEach
                    // Actions run only while the fragment is added and its activity is neither
                    // finishing nor destroyed; the blocker data goes through a safe cast to
                    // ActionItemData, so a value of another type reaches the resolver as null.
                    fragment.takeIf { fragmentSafe ->
                        fragmentSafe.isAdded
                    }?.activity?.takeIf { activity ->
                        !activity.isFinishing && !activity.isDestroyed
                    }?.let { activity ->
                        resolveActionItemIfPresent(blockerData as? ActionItemData, activity, null, null)
                    }
                }
            }

            else -> fragment.adapter?.replaceItems(value as List<UniversalRvData>? ?: ArrayList())
        }
    }
}
