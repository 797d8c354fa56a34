/*
 * Carries a menu item, its group and currency formatting for a stepper customisation row in a
 * list.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.data.ZMenuItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder

data class StepperCustomisationData(
    val zMenuItem: ZMenuItem,
    val zMenuGroup: ZMenuGroup,
    val currency: String,
    val isCurrencySuffix: Boolean,
) : UniversalRvData, RadiusHolder {
    /**
     * These body properties start null or true and can change after construction, and equals,
     * hashCode and copy leave them out.
     */
    override var bottomRadius: Float? = null

    override var topRadius: Float? = null

    var reverseLayout: Boolean = true
}
