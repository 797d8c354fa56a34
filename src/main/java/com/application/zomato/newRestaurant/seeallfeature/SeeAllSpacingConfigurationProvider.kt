/*
 * Builds the spacing rules for the see-all list on top of BaseSpacingConfigurationProvider. Each
 * time it is asked, it looks items up by position in the adapter's current list.
 */
package com.application.zomato.newRestaurant.seeallfeature

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.BaseSpacingConfigurationProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type51.V2ImageTextSnippetDataType51

class SeeAllSpacingConfigurationProvider(
    betweenSpacing: Int = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_page_side),
    adapter: UniversalAdapter?
): BaseSpacingConfigurationProvider(
    { betweenSpacing },
    {
        // True only for type 51 and type 27 image-text snippet items; any other item, or a missing
        // one, gives false.
        val data: UniversalRvData? = getOrNull(it, adapter?.items)
        data is V2ImageTextSnippetDataType51 || data is ZV2ImageTextSnippetDataType27
    },
    { true },
    { adapter?.items?.lastIndex == it },
    { betweenSpacing }
)
