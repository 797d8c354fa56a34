/*
 * Gson-mapped playlist response holding the snippet results, the title, the share data and the
 * active index. Each field is bound to its JSON key and marked for exposure, and every field has a
 * default. The share flow reads only the first result's snippet data.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * activeIndex defaults to 0, the other fields to null.
 */
class PlaylistData(
        @SerializedName("results")
        @Expose
        val results: List<SnippetResponseData>? = null,

        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("share_data")
        @Expose
        val shareData: ShareData? = null,

        @SerializedName("active_index")
        @Expose
        val activeIndex: Int? = 0
) : Serializable
