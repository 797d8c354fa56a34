/*
 * Chooses the spacing a SpacingItemDecoration applies to each row of a RecyclerView driven by a
 * UniversalAdapter, by looking at the row's item and its immediate neighbours. Rows that follow an
 * AccordionSnippetDataType5 get a loose top gap, and a tab snippet that precedes one gets a femto
 * bottom gap. Every other case returns the item's own spacingConfiguration when it implements
 * SpacingConfigurationHolder, otherwise null.
 */
package com.zomato.edition.faq.views

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZTextRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

// Adds extra spacing around accordion items on the FAQ page; otherwise uses the item's own spacing
class EditionFaqSpacingConfiguration : SpacingItemDecoration.SpacingProvider {

    /**
     * Returns null when the adapter is not a UniversalAdapter or the parent's context is null, so
     * the decoration gets no configuration for that row.
     */
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (parent.adapter as? UniversalAdapter)?.let { adapter ->
            parent.context?.let { context ->
                val nextElement = adapter.getItem(position + 1)
                // Both neighbours are fetched for every row, though each branch below reads only
                // one of them.
                val prevElement = adapter.getItem(position - 1)
                when (val currentElement = adapter.getItem(position)) {
                    is ZTextRvData -> {
                        if (prevElement is AccordionSnippetDataType5) object : SpacingConfiguration {
                            // The getter reads the dimension on every access, so nothing is cached
                            // between calls.
                            override val topSpacing: Int get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                            // Only topSpacing gets a real size here; the other three sides are
                            // Int.MIN_VALUE, as in each override built in this method.
                            override val bottomSpacing: Int get() = Int.MIN_VALUE
                            override val leftSpacing: Int get() = Int.MIN_VALUE
                            override val rightSpacing: Int get() = Int.MIN_VALUE
                        } else
                            (currentElement as? SpacingConfigurationHolder)?.spacingConfiguration
                    }
                    is V2ImageTextSnippetType60Data -> {
                        // Same rule as for ZTextRvData: with an accordion at position 3 and this
                        // snippet at 4, row 4 gets the loose top gap instead of its own spacing.
                        if (prevElement is AccordionSnippetDataType5) object : SpacingConfiguration {
                            override val topSpacing: Int get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_loose)
                            override val bottomSpacing: Int get() = Int.MIN_VALUE
                            override val leftSpacing: Int get() = Int.MIN_VALUE
                            override val rightSpacing: Int get() = Int.MIN_VALUE
                        } else
                            (currentElement as? SpacingConfigurationHolder)?.spacingConfiguration
                    }
                    is BaseTabSnippet -> {
                        // Here the next item decides: a tab snippet directly above an accordion
                        // gets only a femto bottom gap instead of its own spacing.
                        if (nextElement is AccordionSnippetDataType5) object : SpacingConfiguration {
                            override val topSpacing: Int get() = Int.MIN_VALUE
                            override val bottomSpacing: Int get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                            override val leftSpacing: Int get() = Int.MIN_VALUE
                            override val rightSpacing: Int get() = Int.MIN_VALUE
                        } else
                            (currentElement as? SpacingConfigurationHolder)?.spacingConfiguration
                    }
                    else -> (currentElement as? SpacingConfigurationHolder)?.spacingConfiguration
                }
            }
        }
}
