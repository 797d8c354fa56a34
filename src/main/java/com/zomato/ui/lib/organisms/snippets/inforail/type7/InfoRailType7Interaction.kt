/*
 * Callbacks that InfoRailType7View fires when its action button or its nested restaurant card is
 * tapped.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type7

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4

interface InfoRailType7Interaction {
    fun onInfoRailType7BottomViewClick(type: V2RestaurantCardDataType4?)
    fun onInfoType7ButtonClicked(button: ButtonData?)
}
