/*
 * Row data for one menu group, with currency display flags, an index, optional per-item config
 * keyed by string and an optional out-of-stock image.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ModifierItemConfigData
import com.library.zomato.ordering.data.ZMenuGroup
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

class ChooseOneCustomisationV2Data(
    val zMenuGroup: ZMenuGroup,
    val currency: String,
    val isCurrencySuffix: Boolean,
    val enableDeltaPriceCustomisation: Boolean,
    val index: Int,
    var isTracked: Boolean = false,
    val groupItemConfig: HashMap<String, ModifierItemConfigData>?,
    val outOfStockConfig: ImageData? = null) : UniversalRvData, RadiusHolder {

    /**
     * Corner radii start null and stay mutable, so they can be set after construction.
     */
    override var bottomRadius: Float? = null
    override var topRadius: Float? = null
    var reverseLayout: Boolean = true
}
