/*
 * Wraps a RadioButtonData for list rendering, adding mutable layout, span, background and
 * corner-radius settings plus a selection flag.
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

open class ZRadioButtonData(
    val radioButtonData: RadioButtonData?,
    val radioGroupID: String? = null
) : HasLayoutConfig, UniversalRvData, SpanLayoutHolder, BgColorAware, RadiusHolder {
    override var spanLayoutConfig: SpanLayoutConfig? = null
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
    override var bgColor: ColorData? = null
    override var topRadius: Float? = null
    override var bottomRadius: Float? = null
    /**
     * Read once at construction from isDefaultSelected, with null treated as false. Later changes
     * to the item do not update it.
     */
    var isSelected = radioButtonData?.isDefaultSelected ?: false

    /**
     * The empty companion gives companion extension functions something to attach to.
     */
    companion object
}
