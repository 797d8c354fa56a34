/*
 * Supplies the spacing decoration with a per-position spacing configuration taken from the
 * fragment's adapter item.
 */
package com.zomato.library.editiontsp.upgrade

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class EditionCardSpacingProvider(@JvmField val fragment: EditionCardUpgradeFragment) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        // An item that is not a SpacingConfigurationHolder, or that holds no configuration, yields
        // null for that position.
        return (fragment.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
