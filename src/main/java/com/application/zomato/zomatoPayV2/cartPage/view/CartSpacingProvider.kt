/*
 * Gives SpacingItemDecoration the spacing for each cart row by reading it from the adapter item at
 * that position. Items that are not SpacingConfigurationHolder yield null, so the decoration gets
 * no configuration for them.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class CartSpacingProvider(val cartFragment: ZomatoPayV2CartFragment) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return (cartFragment.getAdapter().getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
