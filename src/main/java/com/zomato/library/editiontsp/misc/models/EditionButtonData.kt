/*
 * Button model read from JSON by Gson that adds an edition click action, an item type and a
 * disabled flag to the shared button data, and can sit in a universal list with its own layout
 * config.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.HasLayoutConfig
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class EditionButtonData : ButtonData(), UniversalRvData, HasLayoutConfig {

    @SerializedName("edition_click_action")
    @Expose
    var editionActionItemData: EditionActionItemData? = null
        private set

    var itemType: String? = null

    /**
     * Set once when the object is built, and true only when the inherited isActionDisabled equals
     * 1.
     */
    var isDisabled: Boolean? = isActionDisabled == 1

    override var layoutConfigData: LayoutConfigData = LayoutConfigData()

    companion object {
        const val TYPE_ONBOARDING_POPUP = "edition_cash_popup_snippet"
        const val TYPE_ONBOARDING_Z_PRO_POPUP = "zomato_pro_popup_snippet"
    }
}
