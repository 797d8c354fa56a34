/*
 * Gson target for the events response; only data is read, and Gson fills it directly even though
 * the setter is private.
 */
package com.application.zomato.search.events.repository.network

import com.application.zomato.search.events.model.EventSection
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EventResponse {

    @Expose
    @SerializedName("data")
    var data: EventSection? = null
        private set
}
