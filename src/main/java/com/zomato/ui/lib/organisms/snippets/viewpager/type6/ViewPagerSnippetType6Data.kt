/*
 * Root data for a type-6 pager snippet: Gson maps top, middle and bottom containers and an action
 * type string. Implements the snippet and recycler data interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.rv.data.RvDataMarker

class ViewPagerSnippetType6Data(
    @Expose
    @SerializedName("top_container")
    val topContainer: ViewPagerSnippetType6TopContainer? = null,
    @Expose
    @SerializedName("middle_container")
    val middleContainer: ViewPagerSnippetType6MiddleContainer? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: ViewPagerSnippetType6BottomContainer? = null,
    @Expose
    @SerializedName("action_type")
    val actionType: String? = null,
    var disableImpressionTracking: Boolean = false
): BaseSnippetData(), UniversalRvData, RvDataMarker {
    override fun disableImpressionTracking(): Boolean = disableImpressionTracking

}
