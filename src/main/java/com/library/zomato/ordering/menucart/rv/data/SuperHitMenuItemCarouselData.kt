/*
 * Describes a RecyclerView carousel of super-hit menu items; only the items list carries Gson
 * annotations.
 */
package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class SuperHitMenuItemCarouselData(
    @SerializedName("items")
    @Expose
    val items: List<SuperHitMenuItemData>? = null,
    var autoScrollDuration: Long = 5000,
    var shouldBind: Boolean = true,
    var shouldResize: Boolean = true,
    var autoScrollEnabled: Boolean = true,
    val indicatorColorData: ColorData? = null
) : BaseSnippetData(), UniversalRvData
