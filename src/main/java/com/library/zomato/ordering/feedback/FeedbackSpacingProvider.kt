/*
 * Gives a spacing item decoration the spacing configuration of the adapter item at each position,
 * taken only from SpacingConfigurationHolder items. Any other item yields null, and the view and
 * parent arguments are not consulted.
 */
package com.library.zomato.ordering.feedback

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class FeedbackSpacingProvider(val fragment: FeedbackFragment) :
    SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int,
        view: View, parent: RecyclerView): SpacingConfiguration? {
        return (getItemAt(position, fragment.adapter.items) as?
            SpacingConfigurationHolder)?.spacingConfiguration
    }
}
