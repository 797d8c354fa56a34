/*
 * Wraps a parsed TextButton1Data so it can be a recycler list item that also carries spacing
 * settings.
 */
package com.zomato.ui.atomiclib.data.textbutton

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

open class ZTextButton1Data(
    val textButton1Data: TextButton1Data
) : BaseSnippetData(), UniversalRvData, SpacingConfigurationHolder {
    /**
     * Starts null and is set only from outside this class.
     */
    override var spacingConfiguration: SpacingConfiguration? = null

    companion object
}
