/*
 * Feeds SpacingItemDecoration with the spacing of each bottom-sheet row. The item at the given
 * position supplies its own spacingConfiguration when it implements SpacingConfigurationHolder;
 * any other item, or a missing adapter, gets null.
 */
package com.zomato.crystal.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

internal class BottomSheetSpacingProvider(private val fragment: CrystalBottomSheetFragmentV2) :
    SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return (fragment.adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }

}
