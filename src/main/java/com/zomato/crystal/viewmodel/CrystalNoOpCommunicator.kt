/*
 * A CrystalCommunicator that returns null or does nothing for every call except getSourceName,
 * which returns the view model's tabId.
 */
package com.zomato.crystal.viewmodel

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.data.RvDataSource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.ActivityResultListener

class CrystalNoOpCommunicator(private val type: CrystalFragmentV2VMImpl) : CrystalCommunicator {
    override fun getCrystalData(): RvDataSource? {
        return null
    }

    override fun getFragmentManager(): FragmentManager? {
        return null
    }

    override fun setInteractionEnabled(enable: Boolean) {

    }

    override fun getInteractionListener(): ActivityResultListener? {
        return null
    }

    override fun handleAction(actionItem: ActionItemData?) {

    }

    override fun getSourceName(): String {
        // tabId is read on each call rather than captured when the communicator is created.
        return type.tabId
    }
}
