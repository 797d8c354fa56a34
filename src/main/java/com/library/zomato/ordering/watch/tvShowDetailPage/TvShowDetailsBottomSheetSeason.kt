/*
 * Gson-mapped season entry for a TV show detail bottom sheet. It carries a title, a description
 * and a list of snippets, with an index marking the active one.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

class TvShowDetailsBottomSheetSeason: Serializable {

    @SerializedName("title")
    @Expose
    var title: TextData? = null

    @SerializedName("description")
    @Expose
    var description: TextData? = null

    @SerializedName("snippets")
    @Expose
    var snippets: List<SnippetResponseData>? = null

    /**
     * Gson builds this class through its no-argument constructor, so -1 stays when the key is
     * absent; an explicit JSON null sets null.
     */
    @SerializedName("active_index")
    @Expose
    var activeEpisodeIndex: Int? = -1

}
