/*
 * Refund details block for a recycler list: an optional heading and the refund entries as timeline
 * items. Gson fills them from the title and refund_items keys, and both stay null when absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.CustomRecyclerViewData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import java.io.Serializable

data class RefundDetailsV2(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("refund_items")
    @Expose
    val refundItems: List<TimelineDataType2>? = null

) : CustomRecyclerViewData(16), Serializable
