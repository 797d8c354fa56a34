/*
 * Top-level Gson model of the page, holding a header and a bottom sheet. onActivityResult reads it
 * back from the player as the Serializable tv_show_page_data extra.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TvShowDetailPageData : Serializable {

    @Expose
    @SerializedName("bottom_sheet")
    var bottomSheetData: TvShowDetailBottomSheetData? = null
        get() = field
        private set


    @Expose
    @SerializedName("header")
    var headerData: TvShowDetailHeaderData? = null
        get() = field
        private set

}
