/*
 * Gives a SpacingItemDecoration the spacing for each position, taken from the item that the bottom
 * sheet's adapter holds there.
 */
package com.zomato.library.editiontsp.misc.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class EditionSpacingProvider(
    private val bottomSheet: EditionGenericBottomSheet
) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // Items that are not SpacingConfigurationHolder give null, and so do holders with no
        // configuration.
        return (bottomSheet.adapter.getItem(position) as? SpacingConfigurationHolder)
            ?.spacingConfiguration
    }
}
