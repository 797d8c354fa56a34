/*
 * Carries the payload for a pull-to-refresh list item, parsed by Gson from the JSON keys shown,
 * with one look for before the refresh and one for after.
 */
package com.zomato.ui.lib.data.pulltorefresh

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class PullToRefreshSnippetType1Data(
    @SerializedName("pre_refresh_data") @Expose val preRefreshData: PullToRefreshUIData?,
    @SerializedName("post_refresh_data") @Expose val postRefreshData: PullToRefreshUIData?,
    @SerializedName("success_actions") @Expose val successActionList: List<ActionItemData>?,
    @SerializedName("should_allow_only_once") @Expose val shouldAllowOnlyOnce: Boolean?,
    var pullToRefreshTriggered: Boolean = false
) : UniversalRvData, Serializable
