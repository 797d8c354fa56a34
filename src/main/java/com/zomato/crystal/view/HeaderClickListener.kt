package com.zomato.crystal.view

import android.view.View
import com.zomato.crystal.data.HeaderData

/**
 * Click listener for header views that hands the header data to the fragment.
 */
class HeaderClickListener(
    private val fragment: CrystalFragmentV2,
    private val headerData: HeaderData,
    private val mode: Int // every mode runs the same handler
) : View.OnClickListener {

    /**
     * mode is never read. Every click passes the bound header data to onSwitchOrderClicked.
     */
    override fun onClick(view: View?) {
        fragment.onSwitchOrderClicked(headerData)
    }
}
