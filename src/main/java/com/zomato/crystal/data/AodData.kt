/*
 * Gson model whose fields are all nullable, so any missing JSON key becomes null; it carries an
 * unsubscribe flag, a title, a subtitle and a refresh interval stored as a Long.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AodData(@SerializedName("should_unsubscribe") @Expose val shouldUnsubscribe: Boolean?,
               @SerializedName("title") @Expose val title: String?,
               @SerializedName("subtitle") @Expose val subtitle: String?,
               @SerializedName("refresh_time_interval") @Expose val refreshTimeInterval: Long?)
    : Serializable
