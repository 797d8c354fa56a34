/*
 * Describes one choose-many modifier group row, pairing the group with currency display settings
 * and an optional config map keyed by String. It is a plain class, so two instances are equal only
 * if they are the same object.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

class ChooseManyCustomisationData(val zMenuGroup: ZMenuGroup,
                                  val currency: String,
                                  val isCurrencySuffix: Boolean,
                                  val index: Int,
                                  var isTracked: Boolean = false,
                                  val groupItemConfig: HashMap<String, ModifierItemConfigData>?) : UniversalRvData,
    RadiusHolder {
    /**
     * Starts as true for every instance, because no constructor parameter sets it.
     */
    var reverseLayout = true

    override var topRadius: Float? = null
    override var bottomRadius: Float? = null
}
