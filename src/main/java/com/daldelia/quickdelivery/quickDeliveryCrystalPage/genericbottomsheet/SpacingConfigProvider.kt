/*
 * Feeds a spacing item decoration the spacing settings each row carries, read from the sheet
 * adapter's item at that position.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class SpacingConfigProvider(val sheet: GenericBottomSheet): SpacingItemDecoration.SpacingProvider {
    /**
     * The result is null when the adapter is null, the item is missing, or the item is not a
     * SpacingConfigurationHolder.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView) =
        ((
                sheet.adapter?.getItem(position)
                        ) as? SpacingConfigurationHolder
                )?.spacingConfiguration
}
