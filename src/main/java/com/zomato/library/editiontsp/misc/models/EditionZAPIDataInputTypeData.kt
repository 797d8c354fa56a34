/*
 * Wraps input text data as a list item whose loader flag, text and layout config can change after
 * it is built.
 */
package com.zomato.library.editiontsp.misc.models

import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EditionZAPIDataInputTypeData(val editionInputTextData: EditionInputTextData) : UniversalRvData, HasLayoutConfig {

    var showLoader: Boolean = false

    /**
     * Starts from the wrapped value text; it is null when valueText or its text is null.
     */
    var text: String? = editionInputTextData.valueText?.text

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    companion object
}
