/*
 * Lets each adapter item choose its own spacing. Items that implement SpacingConfigurationHolder
 * supply their configuration, and any other item, or a holder without a configuration, yields
 * null.
 */
package com.zomato.edition.address.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SpacingProvider(private val fragment: EditionAddressFragment) : SpacingItemDecoration.SpacingProvider{
    override fun getSpacingConfiguration(
        position: Int,
        child: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // Reads the fragment's adapter, so the positions must match the list the adapter currently
        // holds.
        val interaction = (fragment.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration

        return interaction
    }
}
