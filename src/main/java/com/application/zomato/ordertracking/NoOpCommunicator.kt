/*
 * Implements CrystalCommunicator with nothing behind it: every getter returns null, and
 * handleAction and setInteractionEnabled do nothing. Callers therefore get no fragment manager,
 * source name, data or listener, and their actions and interaction changes are ignored.
 */
package com.application.zomato.ordertracking

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.data.RvDataSource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.ActivityResultListener

object NoOpCommunicator : CrystalCommunicator {
    override fun getFragmentManager(): FragmentManager? {
        return null
    }

    override fun getSourceName(): String? {
        return null
    }

    override fun getCrystalData(): RvDataSource? {
        return null
    }

    override fun handleAction(item: ActionItemData?) {
        //No Op
    }

    override fun getInteractionListener(): ActivityResultListener? {
        return null
    }

    override fun setInteractionEnabled(enable: Boolean) {
        //No Op
    }

}
