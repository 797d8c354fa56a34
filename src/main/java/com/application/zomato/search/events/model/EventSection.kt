/*
 * Holds one page of the events response: an events payload with a has_more flag, collection tiles,
 * their title and a callback cursor. The two-argument constructor merges an existing section with
 * a newly fetched page. The no-argument constructor gives an empty starting section titled with
 * the events string.
 */
package com.application.zomato.search.events.model

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventSection(
        @SerializedName("events")
        @Expose
        private val events: Payload2?,
        @SerializedName("ctls")
        @Expose
        private val ctls: List<EventCtl>?,
        @SerializedName("ctl_title")
        @Expose
        private val ctlTitle: String?,
        @SerializedName("callback_data")
        @Expose
        private val callbackData: CallbackData?
) {

    class CallbackData {
        @SerializedName("start")
        @Expose
        private val start: Int? = 0

        /**
         * Builds the JSON by hand. For example, start 20 gives {"start":20}, and a null start
         * gives {"start":null}.
         */
        override fun toString(): String {
            return "{\"start\":$start}"
        }
    }

    class Payload2(
            @SerializedName("has_more")
            @Expose
            private val hasMore: Int? = 0,
            @SerializedName("payload")
            @Expose
            private val payload: List<EventData>? = null
    ) {
        fun getPayload() = payload

        fun getHasMore() = hasMore
    }

    fun getCallbackData() = callbackData

    fun getCtls(): List<EventCtl>? {
        return ctls
    }

    fun getEvents(): List<EventData>? {
        return events?.getPayload()
    }

    fun getHasMore() = events?.getHasMore()

    fun getCtlTitle() = ctlTitle

    companion object {
        private fun mergeEvents(b1: EventSection?, b2: EventSection?): java.util.ArrayList<EventData> {
            val list = java.util.ArrayList<EventData>()
            list.addAll(b1?.getEvents()?: emptyList<EventData>())
            list.addAll(b2?.getEvents()?: emptyList<EventData>())
            return list
        }

        private fun pickCtls(b1: EventSection?, b2: EventSection?): List<EventCtl>? {
            // Keeps the earlier section's tiles when it has any, so a later page cannot replace
            // them. Otherwise it returns the new page's list, which may be null.
            if (b1?.ctls?.isNotEmpty() == true) {
                return b1.ctls
            }
            return b2?.ctls
        }
    }

    /**
     * Events are appended with the old ones first, while has_more, the callback and the title come
     * from the newer page b2. For example, 10 old events plus 10 new ones give 20. A missing title
     * falls back to the events string resource.
     */
    constructor(b1: EventSection?, b2: EventSection?): this(
        events = Payload2(b2?.getHasMore(), mergeEvents(b1, b2)),
            ctls = pickCtls(b1, b2),
        callbackData = b2?.getCallbackData(),
        ctlTitle = b2?.getCtlTitle()?: ResourceHelper.getString(R.string.events)
    )

    constructor(): this(
        events = Payload2(),
        ctls = null,
        callbackData = null,
        ctlTitle = ResourceHelper.getString(R.string.events)
    )

}
