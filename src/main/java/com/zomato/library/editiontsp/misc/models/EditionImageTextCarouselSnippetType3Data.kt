/*
 * Wraps a list of type 3 carousel items as a view-pager snippet that can sit in a universal
 * RecyclerView list.
 */
package com.zomato.library.editiontsp.misc.models

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

/**
 * Spacing starts null and is mutable, so callers may assign it after construction.
 */
class EditionImageTextCarouselSnippetType3Data : BaseViewPagerSnippetData<EditionImageTextCarouselSnippetType3ItemData>(), UniversalRvData, SpacingConfigurationHolder {
    // Spacing getters use the SpacingConfigurationHolder defaults
    override var spacingConfiguration: SpacingConfiguration? = null
}
