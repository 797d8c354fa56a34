/*
 * Selects a tab page's initial item when run: it styles initialItemPosition as selected, rebinds
 * that row and stores the position in the Ref that the fragment's scroll listener compares
 * against.
 */
package com.library.zomato.ordering.orderscheduling

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import kotlin.jvm.internal.Ref

class ScrollToSelectedRunnable(
    private val fragment: OrderSchedulingTabFragment,
    private val adapter: UniversalAdapter,
    private val oldPosRef: Ref.ObjectRef<Int?>
) : Runnable {
    override fun run() {
        OrderSchedulingTabFragment.applySelectedStyle(
            fragment,
            fragment.initialItemPosition
        )
        adapter.notifyItemChanged(fragment.initialItemPosition)
        oldPosRef.element = fragment.initialItemPosition
    }
}
