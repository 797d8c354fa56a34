/*
 * Base type for view pager items: snippet data that also carries a layout configuration.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.base

import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

open class BaseViewPagerItemData: BaseSnippetData(), HasLayoutConfig {
    /**
     * Starts as a default LayoutConfigData, so it is never null.
     */
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
}
