/*
 * Gson model of the polling settings. The poller reads polling_time in seconds and uses
 * max_poll_count as its limit.
 */
package com.application.zomato.user.genericlisting.utils

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GenericListingPollingModel(@SerializedName("polling_time") @Expose val pollingTime: Long?,
                                 @SerializedName("max_poll_count")
                          @Expose val maxPollCount: Int?) : Serializable
