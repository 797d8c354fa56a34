package com.zomato.ui.atomiclib.data.radiobutton

import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Row model of RadioButtonType2View: the option, whether it is selected now (starts from its
 * default flag) and the text typed into its input field so far.
 */
open class ZRadioButton2Data(
    val radioButtonData: RadioButton2Data?
) : UniversalRvData, SpacingConfigurationHolder {
    override var spacingConfiguration: SpacingConfiguration? = null
    var isSelected: Boolean = radioButtonData?.isDefaultSelected ?: false
    var currentText: String? = null
}
