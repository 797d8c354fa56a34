/*
 * Declares what a host must provide: an optional list data source, fragment manager,
 * activity-result listener and source name, plus calls to switch interaction on or off and to
 * handle an action.
 */
package com.zomato.crystal.communicator

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.data.RvDataSource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.ActivityResultListener

interface CrystalCommunicator {

    fun getCrystalData(): RvDataSource?

    fun getFragmentManager(): FragmentManager?

    fun setInteractionEnabled(isEnabled: Boolean)

    fun getInteractionListener(): ActivityResultListener?

    fun handleAction(actionItemData: ActionItemData?)

    fun getSourceName(): String?
}
