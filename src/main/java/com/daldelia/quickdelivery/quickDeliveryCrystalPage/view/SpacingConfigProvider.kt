/*
 * Gives the spacing item decoration each item's own spacing configuration from the bottom sheet
 * adapter. Items that do not implement SpacingConfigurationHolder, or a missing adapter, yield
 * null, and the view and parent arguments are not used.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

internal class SpacingConfigProvider(val bottomSheetFragment: CrystalBottomSheetFragmentV2) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return (bottomSheetFragment.adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
