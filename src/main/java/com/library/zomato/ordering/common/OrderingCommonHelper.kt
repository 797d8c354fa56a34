package com.library.zomato.ordering.common

import com.library.zomato.ordering.data.SavedCartConfig

/**
 * Helpers the menu and cart share with the rest of ordering.
 */
object OrderingCommonHelper {

    /** Stores the saved-cart config the aerobar reads (see OrderPrefsHelper.saveSavedCartConfig). */
    @JvmStatic
    fun setSavedCartConfig(config: SavedCartConfig?) {
        OrderPrefsHelper.saveSavedCartConfig(config)
    }
}
