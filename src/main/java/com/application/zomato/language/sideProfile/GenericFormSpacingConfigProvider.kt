/*
 * Supplies spacing rules for a form list by passing six lambdas to
 * BaseSpacingConfigurationProvider, whose parameter order decides what each one controls. Each
 * lambda reads the adapter's current item at the given position, so its results track the live
 * list. Two return the base spacing, one is always false, and three test item types.
 */
package com.application.zomato.language.sideProfile

import com.application.zomato.R
import com.library.zomato.ordering.api.AddressAndBookmarkManager
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData

/**
 * The default is read at construction through appContext!!, which throws NullPointerException if
 * the context is unset.
 */
class GenericFormSpacingConfigProvider(
    betweenSpacing: Int = AddressAndBookmarkManager.appContext!!.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
    adapter: UniversalAdapter
): BaseSpacingConfigurationProvider(
    { betweenSpacing },
    { pos ->
        val rvData1 = getItemAt(pos, adapter.items)
        rvData1 is ZCarouselGalleryRvData || rvData1 is ImageTextSnippetDataType13
    },
    { position ->
        val rvData1 = getItemAt(position, adapter.items)
        rvData1 is HorizontalPillRvData || rvData1 is ZCarouselGalleryRvData
    },
    { false },
    { betweenSpacing },
    { position ->
        val rvData1 = getItemAt(position, adapter.items)
        val rvData2 = getItemAt(position - 1, adapter.items)
        if (rvData1 is ZCarouselGalleryRvData) {
            // A gallery right after a pill row (the item at position - 1) gets size_28; any other
            // item gets sushi_spacing_extra.
            if (rvData2 is HorizontalPillRvData) AddressAndBookmarkManager.appContext!!.resources.getDimensionPixelOffset(R.dimen.size_28)
            else AddressAndBookmarkManager.appContext!!.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        } else {
            AddressAndBookmarkManager.appContext!!.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
    }

)
