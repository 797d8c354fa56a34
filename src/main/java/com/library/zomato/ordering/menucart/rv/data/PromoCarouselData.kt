/*
 * Snippet data for a carousel of MenuPromoV4Data entries; only items carries Gson annotations,
 * while the flags default to bind, resize and auto-scroll enabled, and autoScrollDuration to null.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.MenuPromoV4Data
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class PromoCarouselData (
    @SerializedName("items") @Expose val items: ArrayList<MenuPromoV4Data>? = null,
    var autoScrollDuration : Int? = null,
    var shouldBind : Boolean = true,
    var shouldResize : Boolean = true,
    var autoScrollEnabled : Boolean = true,
): BaseSnippetData(), UniversalRvData
