/*
 * Gson-mapped model for a pager snippet. It holds a banner id, a flag for the close icon, an
 * auto-scroll flag and the list of pages of type T.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData

open class BaseViewPagerSnippetData<T: BaseViewPagerItemData> : BaseSnippetData() {
    @SerializedName("banner_id")
    @Expose
    var bannerId: String? = null

    @SerializedName("should_show_cross")
    @Expose
    var shouldShowCross: Boolean? = null

    /**
     * Starts empty. The view ignores any data whose list is empty.
     */
    @SerializedName("items")
    @Expose
    val items: MutableList<T> = arrayListOf()

    /**
     * Defaults to false. The view only moves pages while this is exactly true, and a touch on the
     * pager sets it to false.
     */
    @SerializedName("should_auto_scroll")
    @Expose
    var shouldAutoScroll: Boolean? = false
}
