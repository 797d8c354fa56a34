/*
 * Gives the spacing item decoration a per-position spacing configuration taken from the fragment
 * adapter's items.
 */
package com.zomato.edition.form.basic.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class FormSpacingProvider(
    val fragment: EditionBasicFormFragment
) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // Items that do not implement SpacingConfigurationHolder, and items whose holder has no
        // configuration, give null for their position.
        return (fragment.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
