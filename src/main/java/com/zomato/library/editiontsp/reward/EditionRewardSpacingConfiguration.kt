/*
 * Picks the spacing between reward list items from the runtime type of the adapter item at a
 * position, and marks text-renderer rows for dividers. Both lambdas read the adapter each time
 * they are called, so they follow the list's current contents.
 */
package com.zomato.library.editiontsp.reward

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.library.editiontsp.misc.models.EditionButtonData
import com.zomato.library.editiontsp.misc.models.EditionCardDisplayModel
import com.zomato.library.editiontsp.misc.models.EditionImageTextSnippetType3Data
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type25.ZV2ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.viewpager.generic.ViewPagerGenericSnippetData

class EditionRewardSpacingConfiguration(private val adapter: UniversalAdapter) :
    BaseSpacingConfigurationProvider(
        betweenSpacing =
            { position: Int ->
                val itemAtPosition = adapter.getItem(position)
                when (itemAtPosition) {
                    is EditionImageTextSnippetType3Data,
                    is HorizontalRvData,
                    is ViewPagerGenericSnippetData,
                    is EditionCardDisplayModel,
                    is EditionButtonData -> {
                        // These five types share the dimen_0 spacing. For example, a
                        // HorizontalRvData at position 3 gets dimen_0.
                        ResourceHelper.getDimensionPixelSize(R.dimen.dimen_0)
                    }
                    is ZV2ImageTextSnippetDataType25 -> {
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_alone)
                    }
                    else -> {
                        // Any other type, and a null item (which matches no is-check), gets the
                        // base spacing.
                        ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    }
                }
            },
    ) {
    /**
     * The base provider has no divider slot, so the divider rule stands here for the list's
     * divider decoration.
     */
    val shouldShowDivider = { position: Int ->
            adapter.getItem(position) is ZTextViewItemRendererData
        }
}
