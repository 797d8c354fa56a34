/*
 * Gson-mapped options for refreshing a page: whether to show a loader and a sub-tab tracking id,
 * both null when absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ZPLRefreshPageData(
        @SerializedName("should_show_loader") @Expose val shouldShowLoader: Boolean? = null,
        @SerializedName("sub_tab_track_id") @Expose val subTabTrackId: String? = null
) : Serializable
