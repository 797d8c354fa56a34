/*
 * Describes one choose-one modifier group row with its currency settings and optional String-keyed
 * config map. The enableDeltaPriceCustomisation flag has no default, so every caller must choose
 * it.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

class ChooseOneCustomisationData(val zMenuGroup: ZMenuGroup,
                                 val currency: String,
                                 val isCurrencySuffix: Boolean,
                                 val enableDeltaPriceCustomisation: Boolean,
                                 val index: Int,
                                 var isTracked: Boolean = false,
                                 val groupItemConfig: HashMap<String, ModifierItemConfigData>?) : UniversalRvData,
    RadiusHolder {
    var reverseLayout = true

    /**
     * Both radii start as null until a caller assigns them through RadiusHolder.
     */
    override var topRadius: Float? = null
    override var bottomRadius: Float? = null
}
