/*
 * Supplies per-item spacing for the recycler's item decoration, choosing margins from the type of
 * the item at a position and of the one before it. Text items get extra side margins, with a top
 * gap that depends on the previous item. Type 31 snippets get extra margins on three sides, and
 * other items supply their own configuration or none.
 */
package com.zomato.edition.onboarding.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.editiontsp.misc.models.EditionCardDisplayModel
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ComposableRvData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31

class EditionOnboardingSpacingConfiguration :
    SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int,
                                         view: View,
                                         parent: RecyclerView): SpacingConfiguration? {
        // Returns null when the adapter is not a UniversalAdapter or the context is missing.
        val adapter = parent.adapter as? UniversalAdapter ?: return null
        val context = parent.context ?: return null
        val currentItemData = adapter.getItem(position)
        // The previous item's type picks the top gap for text items. For example, a text item
        // right after a card gets sushi_spacing_extra on top instead of sushi_spacing_micro.
        val previousItemData = adapter.getItem(position - 1)
        val nextItemData = adapter.getItem(position + 1)

        // Each dimension is read from resources on every access of the property, not once when the
        // object is built.
        return if (currentItemData is ZTextViewItemRendererData) {
            if (previousItemData is ZTextViewItemRendererData) {
                object : SpacingConfiguration {
                    override val leftSpacing: Int get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    override val rightSpacing: Int get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    override val topSpacing: Int get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    override val bottomSpacing: Int get() = Int.MIN_VALUE
                }
            } else if (previousItemData is EditionCardDisplayModel) {
                object : SpacingConfiguration {
                    override val leftSpacing: Int get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    override val rightSpacing: Int get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    override val topSpacing: Int get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    override val bottomSpacing: Int get() = Int.MIN_VALUE
                }
            } else {
                // Text that follows anything other than text or a card, including a type 31
                // snippet, gets sushi_spacing_alone on top.
                object : SpacingConfiguration {
                    override val leftSpacing: Int get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    override val rightSpacing: Int get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                    override val topSpacing: Int get() = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
                    override val bottomSpacing: Int get() = Int.MIN_VALUE
                }
            }
        } else if (currentItemData is ImageTextSnippetDataType31) {
            // Type 31 snippets read dimensions through ResourceHelper instead of the parent's
            // context, with no dependence on neighbours.
            object : SpacingConfiguration {
                override val leftSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                override val rightSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                override val topSpacing: Int get() = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                override val bottomSpacing: Int get() = Int.MIN_VALUE
            }
        } else if (currentItemData is ComposableRvData) {
            currentItemData.spacingConfiguration
        } else (currentItemData as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
