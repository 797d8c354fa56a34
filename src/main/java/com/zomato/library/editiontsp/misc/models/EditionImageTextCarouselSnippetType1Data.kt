package com.zomato.library.editiontsp.misc.models

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData

/**
 * Pager of carousel items; the list itself may be null when the response has none.
 */
class EditionImageTextCarouselSnippetType1Data :
    BaseViewPagerSnippetData<EditionImageTextCarouselSnippetType1ItemData>(),
    UniversalRvData,
    SpacingConfigurationHolder {

    /**
     * Starts null until assigned through SpacingConfigurationHolder.
     */
    override var spacingConfiguration: SpacingConfiguration? = null
}
