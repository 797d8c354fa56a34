/*
 * Supplies the per-position spacing rules that BaseSpacingConfigurationProvider expects. Each
 * lambda reads the adapter item at a position and returns a pixel size or a yes/no based on that
 * item's snippet type. Types without a rule of their own fall back to betweenSpacing or
 * conditionalBottomSpacing.
 */
package com.application.zomato.user.genericlisting.utils

import com.application.zomato.R
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.ZTextSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.ZTextSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * The default arguments read appContext with !!, so leaving them out requires that context to be
 * set first. These sizes are resolved once, when the provider is built.
 */
class GenericListingSpacingConfigurationProvider(betweenSpacing: Int = AddressAndBookmarkManager.appContext!!.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                                                 adapter: UniversalAdapter,
                                                 conditionalBottomSpacing: Int = AddressAndBookmarkManager.appContext!!.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)) : BaseSpacingConfigurationProvider(
        { position ->
            val data = adapter.getItem(position)
            /**
             * TitleRvData and VideoSnippetDataType7 get zero, ZTextSnippetType9Data gets dimen_18,
             * and every other item gets betweenSpacing.
             */
            when (data) {
                is TitleRvData,
                is VideoSnippetDataType7 -> {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.zerodp)
                }
                is ZTextSnippetType9Data -> ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_18)
                else -> betweenSpacing
            }
        },
        { position -> adapter.getItem(position) !is ZTextSnippetType11Data &&
                adapter.getItem(position) !is V2ImageTextSnippetDataType13 &&
                adapter.getItem(position) !is SnippetHeaderType4DataV2 },
        { position -> adapter.getItem(position) !is V2ImageTextSnippetDataType13 && adapter.getItem(position) !is EmptySnippetData },

        { position ->
            val data = adapter.getItem(position)
            // Returns true at the last adapter position whatever its type, and for the three
            // listed types at any position. For example, an EmptySnippetData item in the middle of
            // the list yields false.
            if (position == adapter.itemCount - 1
                    || data is ImageTextSnippetDataType13
                    || data is ImageTextSnippetDataType35
                    || data is SnippetHeaderType4DataV2) {
                true
            } else {
                data is EmptySnippetData || data is V2ImageTextSnippetDataType13
                false
            }
        },
        { position ->
            if (adapter.getItem(position) is SnippetHeaderType4DataV2) {
                // SnippetHeaderType4DataV2 uses the base size instead of conditionalBottomSpacing.
                ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            } else {
                conditionalBottomSpacing
            }
        },
        { position ->
            val data = adapter.getItem(position)

            if(data is SnippetHeaderType4DataV2) {
                // SnippetHeaderType4DataV2 gets the base size at position 0 and
                // sushi_spacing_alone further down. Other types get betweenSpacing.
                if (position == 0)
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                else
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_alone)
            } else {
                betweenSpacing
            }
        }
)
