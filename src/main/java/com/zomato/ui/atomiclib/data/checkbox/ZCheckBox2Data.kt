/*
 * Holds the data for one checkbox row in a universal list, along with an optional group ID; the
 * list can set the span layout config and layout config after the object is built.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

open class ZCheckBox2Data(
    val checkBoxData: CheckBox2Data?,
    val checkboxGroupID: String? = null
) : UniversalRvData, HasLayoutConfig, SpanLayoutHolder {

    override var spanLayoutConfig: SpanLayoutConfig? = null

    /**
     * Starts from defaultChecked and is false when checkBoxData or its default is null; being var,
     * the checked state can change later without touching checkBoxData.
     */
    var isChecked: Boolean = checkBoxData?.defaultChecked ?: false

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    companion object {
    }
}
