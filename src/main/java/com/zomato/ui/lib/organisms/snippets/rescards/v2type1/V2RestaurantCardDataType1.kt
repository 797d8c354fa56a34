/*
 * Data for the v2 type 1 restaurant card. It adds only the animation data slot required by the
 * view switcher holder interface.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type1

import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimDataHolder

class V2RestaurantCardDataType1 : BaseSnippetData(), UniversalRvData, BaseAnimDataHolder {
    /**
     * Starts null and stays null until something assigns it after construction.
     */
    override var baseAnimData: BaseAnimData? = null
}
