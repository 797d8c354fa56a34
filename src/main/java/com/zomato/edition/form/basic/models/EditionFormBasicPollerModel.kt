package com.zomato.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * Poll result of the basic form submission. Keys absent from the JSON stay null.
 */
class EditionFormBasicPollerModel : Serializable {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("next_action")
    @Expose
    var nextActionItem: ActionItemData? = null

    /**
     * Sent back as retry_count in the next polling request.
     */
    @SerializedName("retry_count")
    @Expose
    var retryCount: Int? = null

    /**
     * Seconds until the next poll.
     */
    @SerializedName("polling_interval")
    @Expose
    var pollingInterval: Int? = null

    @SerializedName("polling")
    @Expose
    var shouldPoll: Boolean? = null
}
