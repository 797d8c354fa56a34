/*
 * Gives spacing to the popup sheet's list. The first row gets extra top spacing and the last row
 * gets extra bottom spacing. Every other row gets no configuration.
 */
package com.zomato.edition.kycwebview

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration.SpacingProvider
import java.io.Serializable

class EditionKYCWebViewSheetSpacingConfiguration : SpacingProvider, Serializable {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration? {
        // Returns null when the list has no adapter, or an adapter that is not a UniversalAdapter.
        val context = parent.context ?: return null
        val adapter = parent.adapter as? UniversalAdapter
        if (adapter == null) {
            return null
        }
        // Branches are checked in order. With a single item, position 0 is also the last, but only
        // the top-spacing branch applies. With 5 items, position 4 takes the bottom branch.
        when (position) {
            0 -> return object : SpacingConfiguration {
                // The size is read from resources each time the getter is called, not cached.
                override val topSpacing: Int
                    get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                // The other three sides are reported as Int.MIN_VALUE.
                override val bottomSpacing: Int
                    get() = Int.MIN_VALUE
                override val leftSpacing: Int
                    get() = Int.MIN_VALUE
                override val rightSpacing: Int
                    get() = Int.MIN_VALUE
            }
            adapter.itemCount - 1 -> return object : SpacingConfiguration {
                override val topSpacing: Int
                    get() = Int.MIN_VALUE
                override val bottomSpacing: Int
                    get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                override val leftSpacing: Int
                    get() = Int.MIN_VALUE
                override val rightSpacing: Int
                    get() = Int.MIN_VALUE
            }
            else -> {
                return null
            }
        }
    }
}
