/*
 * Gson model for the page's bottom sheet: a header and a list of tabs. It is Serializable so it
 * can travel inside TvShowDetailPageData through intent extras.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TvShowDetailBottomSheetData : Serializable {

    @Expose
    @SerializedName("header")
    var header: TvShowDetailBottomSheetHeaderData? = null
        get() = field
        private set

    @Expose
    @SerializedName("tabs")
    var tabs: List<TvShowDetailsBottomSheetTab>? = null
        get() = field
        private set

}
