/*
 * Supplies per-row spacing to SpacingItemDecoration by reading the spacingConfiguration of the
 * adapter item at the given position.
 */
package com.zomato.edition.form.schedule.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class EditionSpacingConfigProvider(val fragment: EditionScheduleFormFragment) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        return fragment.adapter.getItem(position)?.run {
         // A null item, or a row that is not a SpacingConfigurationHolder, yields a null spacing
         // configuration.
         return (this as? SpacingConfigurationHolder)?.spacingConfiguration
        }
    }
}
