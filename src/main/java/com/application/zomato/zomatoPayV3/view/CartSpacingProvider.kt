/*
 * Gives a SpacingItemDecoration the spacing configuration carried by the cart adapter item at each
 * position. Items that are not a SpacingConfigurationHolder get null, and the view and parent
 * arguments are not consulted.
 */
package com.application.zomato.zomatoPayV3.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class CartSpacingProvider(
    private val fragment: ZomatoPayV3CartFragment
) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        return (fragment.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
