/*
 * Supplies per-position spacing for the quick-links sheet's list from its adapter items. Only
 * items that hold a spacing configuration get one. A missing adapter or any other item yields
 * null.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class QuickLinksSpacingProvider(private val sheet: MenuFilterQuickLinksSheet): SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (sheet.adapter?.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
