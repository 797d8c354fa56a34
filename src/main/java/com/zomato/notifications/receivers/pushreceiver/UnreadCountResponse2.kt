package com.zomato.notifications.receivers.pushreceiver

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of get_unread_notification_count.json: the number of unread notifications.
 */
data class UnreadCountResponse2(
    @Expose
    @SerializedName("count")
    val count: Int = 0
)
