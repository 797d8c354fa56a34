/*
 * Supplies per-row spacing to the decoration by reading the fragment adapter item at the same
 * position.
 */
package com.application.zomato.user.drawer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SpacingProvider(private val fragment: DrawerFragment): SpacingItemDecoration.SpacingProvider{
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // An item that is not a SpacingConfiguration gives null, so that row gets no spacing
        // configuration.
        return (CommonExtensions.getOrNull(position, fragment.adapter?.items) as? SpacingConfiguration)
    }
}
