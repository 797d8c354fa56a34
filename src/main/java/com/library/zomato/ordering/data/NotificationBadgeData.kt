/*
 * Holds a notification badge's key, version and type read from JSON; with no defaults, code must
 * pass all three.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationBadgeData(@SerializedName("key") @Expose val key: String?,
                             @SerializedName("version") @Expose val version: String?,
                             @SerializedName("type") @Expose val type: String?)
