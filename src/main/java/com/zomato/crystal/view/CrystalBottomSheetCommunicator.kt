/*
 * Forwards crystal communicator calls to the bottom sheet fragment. Actions and refreshes go to
 * its view model and are skipped while that is null, and the child fragment manager is handed out.
 * Source name, data source and interaction listener always return null here.
 */
package com.zomato.crystal.view

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.data.RvDataSource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.ActivityResultListener

class CrystalBottomSheetCommunicator(val f: CrystalBottomSheetFragmentV2) : CrystalCommunicator {
    override fun handleAction(actionItemData: ActionItemData?) {
        this.f.viewModel?.handleRvAction(
            actionItemData, null, null, null
        )
    }

    override fun setInteractionEnabled(enabled: Boolean) {
        // Every call makes the same refresh, whatever value enabled has.
        this.f.viewModel?.refreshPage(false, null)
    }

    override fun getSourceName(): String? {
        return null
    }

    override fun getCrystalData(): RvDataSource? {
        return null
    }

    override fun getInteractionListener(): ActivityResultListener? {
        return null
    }

    override fun getFragmentManager(): FragmentManager? {
        return this.f.childFragmentManager
    }
}
