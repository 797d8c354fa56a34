/*
 * Adapts a CrystalBottomSheetFragmentV2 to CrystalCommunicator. The fragment itself is returned as
 * the data source, and its child fragment manager as the fragment manager. The listener and source
 * name are null, and action handling and interaction toggling do nothing.
 */
package com.zomato.crystal.view

import androidx.fragment.app.FragmentManager
import com.zomato.crystal.communicator.CrystalCommunicator
import com.zomato.crystal.data.RvDataSource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.interfaces.ActivityResultListener

internal class BottomSheetCommunicatorAdapter(private val fragment: CrystalBottomSheetFragmentV2) : CrystalCommunicator {

	override fun getInteractionListener(): ActivityResultListener? {
		return null
	}

	override fun getCrystalData(): RvDataSource? {
		return fragment
	}

	override fun getFragmentManager(): FragmentManager? {
		return fragment.childFragmentManager
	}

	override fun getSourceName(): String? {
		return null
	}

	override fun handleAction(item: ActionItemData?) {

	}

	override fun setInteractionEnabled(shouldEnable: Boolean) {

	}
}
