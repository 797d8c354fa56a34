/*
 * Shows CrystalSupportPageFragment in the fragment's child fragment manager, passing the given
 * data as its init_model argument.
 */
package com.zomato.crystal.view

import android.os.Bundle
import com.zomato.crystal.data.CrystalDerivedPageActionData

internal class SupportPageLauncher(
    private val fragment: CrystalFragmentV2
) : (CrystalDerivedPageActionData?) -> Unit {
    override fun invoke(data: CrystalDerivedPageActionData?) {
        // This runs only while the fragment is added and its activity is neither finishing nor
        // destroyed. A null activity fails the isFinishing check before the !! is reached. Null
        // data shows nothing.
        fragment.takeIf { it.isAdded && it.activity?.isFinishing == false && !it.activity?.isDestroyed!! }?.let { safeFragment ->
            data?.let {
                CrystalSupportPageFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable("init_model", it)
                    }
                }.show(safeFragment.childFragmentManager, "CrystalSupportPageFragment")
            }
        }
    }
}
