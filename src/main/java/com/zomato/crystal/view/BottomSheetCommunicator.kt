/*
 * Communicator given to crystal components inside the bottom sheet; it passes on only the fragment
 * manager and the sheet as the result listener, and every other method returns null or does
 * nothing.
 */
package com.zomato.crystal.view

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.data.RvDataSource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.ActivityResultListener

class BottomSheetCommunicator(val sheet: CrystalBottomSheetFragmentV2) : CrystalCommunicator {
    override fun getCrystalData(): RvDataSource? {
        return null
    }

    override fun setInteractionEnabled(enabled: Boolean) {
          //NO OP
    }

    override fun getFragmentManager(): FragmentManager? {
        // Null while the sheet is not attached to an activity, because activity is null then.
        return sheet.activity?.supportFragmentManager
    }

    override fun handleAction(action: ActionItemData?) {
        //NO-OP
    }

    override fun getInteractionListener(): ActivityResultListener {
        return sheet
    }

    override fun getSourceName(): String? {
        //NO-OP
        return null
    }
}
