/*
 * Implements CrystalCommunicator for CrystalFragmentV2, but only the fragment's child
 * FragmentManager is exposed. All other members return null or do nothing, so callers must handle
 * null from each getter.
 */
package com.zomato.crystal.view

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.data.RvDataSource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.ActivityResultListener

class CrystalFragmentCommunicator(val fragment: CrystalFragmentV2): CrystalCommunicator {
    /**
     * Returns the child manager, so fragments shown through it are nested inside
     * CrystalFragmentV2.
     */
    override fun getFragmentManager(): FragmentManager? {
        return fragment.childFragmentManager
    }

    override fun getInteractionListener(): ActivityResultListener? {
        return null
    }

    override fun setInteractionEnabled(enabled: Boolean) {

    }

    override fun handleAction(actionItemData: ActionItemData?) {

    }

    override fun getSourceName(): String? {
        return null
    }

    override fun getCrystalData(): RvDataSource? {
        return null
    }

}
