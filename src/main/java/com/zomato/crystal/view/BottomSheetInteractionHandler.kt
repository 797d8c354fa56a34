/*
 * Connects the blocker-item helper to the bottom sheet. The recycler view, adapter and queue are
 * read from the sheet each time they are accessed, so they follow its current state. When the
 * queue becomes empty, the sheet's view model expands the sheet. Click actions are sent to the
 * sheet's snippet interaction provider.
 */
package com.zomato.crystal.view

import android.app.Activity
import com.zomato.crystal.util.CrystalActionHandler
import com.zomato.crystal.util.BlockerItemQueue
import com.zomato.crystal.util.CrystalBlockerItemHelperInteractionImpl
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import java.lang.ref.WeakReference

class BottomSheetInteractionHandler(val sheet: CrystalBottomSheetFragmentV2,
                                    parentHost: CrystalBottomSheetFragmentV2.ParentHost?,
                                    activityWeakRef: WeakReference<Activity?>) : CrystalBlockerItemHelperInteractionImpl(parentHost, activityWeakRef) {
    /**
     * A getter rather than a stored value, so each access returns whatever recycler view the sheet
     * holds at that moment.
     */
    override val recyclerView: ZTouchInterceptRecyclerView?
        get() = sheet.recyclerView

    override fun getQueue(): BlockerItemQueue {
        return sheet.blockerItemsHelper
    }

    override fun onQueueEmpty() {
        sheet.viewModel?.expandBottomSheet()
    }

    override val adapter: UniversalAdapter?
        get() = sheet.adapter

    override fun handleClickAction(data: ActionItemData?) {
        // The action is dropped when the sheet has no provider.
        sheet.snippetInteractionProvider?.let { it.handleAction(data) }
    }
}
