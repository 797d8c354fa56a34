package com.zomato.ui.atomiclib.data.inputtext

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Row model of ZInputType2View: the input field as the server sends it, the text typed so far and
 * the field width in px (null wraps the content).
 */
open class ZInputType2Data(
    val inputTextData: InputTextData?
) : UniversalRvData, SpacingConfigurationHolder {
    override var spacingConfiguration: SpacingConfiguration? = null
    var text: String? = null
    var editTextWidth: Int? = null
}
