/*
 * Polling settings for the status page: the delay between polls in milliseconds and an optional
 * retry count.
 */
package com.application.zomato.zomatoPayV2.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZPayDiningStatusPollData(@SerializedName("poll_interval") @Expose val delayInMillis: Long? = DEFAULT_DELAY,
                                    @SerializedName("retry_count") @Expose val retryCount: Int? = null) : Serializable {
    companion object {
        /**
         * Five seconds, the delayInMillis used when no other value is supplied.
         */
        const val DEFAULT_DELAY = 5000L
    }
}
