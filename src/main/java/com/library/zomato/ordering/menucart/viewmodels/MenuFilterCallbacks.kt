package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.searchv14.filterv14.ContextProvider

interface MenuFilterCallbacks : ContextProvider {
    fun isMenuVisible(): Boolean
    /**
     * resId and type must be non-null; value may be null.
     */
    fun updateFilter(resId: String, value: Any?, type: String, doSubmit: Boolean)
}
