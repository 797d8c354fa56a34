/*
 * Carries the same choose-many group, currency and config data as the first version, plus an
 * optional out-of-stock image that defaults to null. It is a plain class, so it compares by
 * identity, and isTracked and the radii stay mutable.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

class ChooseManyCustomisationV2Data(val zMenuGroup: ZMenuGroup,
                                  val currency: String,
                                  val isCurrencySuffix: Boolean,
                                  val index: Int,
                                  var isTracked: Boolean = false,
                                  val groupItemConfig: HashMap<String, ModifierItemConfigData>?,
                                  val outOfStockConfig: ImageData? = null) : UniversalRvData,
    RadiusHolder {
    /**
     * True by default, and it changes only if a caller assigns it after construction.
     */
    var reverseLayout = true

    override var topRadius: Float? = null
    override var bottomRadius: Float? = null
}
