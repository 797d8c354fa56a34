package com.zomato.crystal.view

import android.view.View

/**
 * Click listener for the CrystalFragment that forwards the click to the fragment's view model.
 */
class CrystalFragmentClickListener(private val fragment: CrystalFragmentV2) : View.OnClickListener {

    /**
     * Does nothing when the fragment has no view model.
     */
    override fun onClick(view: View) {
        fragment.viewModel?.run {
            hideLoader()
        }
    }
}
