package com.library.zomato.ordering.api

import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper

object OrderApiHelper {

    /**
     * Readies an item that comes from a catalogue response rather than the menu, before it is
     * shown or added: its required (min-count) choices are selected.
     */
    @JvmStatic
    fun prepareMenuItem(item: ZMenuItem?) {
        item?.let { MenuCartHelper.selectMinRequiredItems(it) }
    }
}
