/*
 * Wraps EditionCardSnippetType1Data as a recycler view item, adding mutable spacing and layout
 * configuration through the holder interfaces. Spacing starts as null and layout config as a fresh
 * LayoutConfigData.
 */
package com.zomato.library.editiontsp.misc.models

import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZEditionCardSnippetType1Data(
    val cardSnippetData: EditionCardSnippetType1Data,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(),
    UniversalRvData,
    SpacingConfigurationHolder,
    HasLayoutConfig {
    /**
     * An empty companion lets extension functions be declared on the type's companion.
     */
    companion object
}
