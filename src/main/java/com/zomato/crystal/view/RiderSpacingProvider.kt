/*
 * Supplies per-item spacing for the rating sheet's list by returning the spacing configuration of
 * the adapter item at the given position. It returns null when that item carries no configuration
 * or the adapter is unset.
 */
package com.zomato.crystal.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class RiderSpacingProvider(
    private val sheet: RiderRatingBottomSheet
) : SpacingItemDecoration.SpacingProvider {

    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? =
        (sheet.adapter?.getItem(position) as? SpacingConfigurationHolder)
            ?.spacingConfiguration
}
