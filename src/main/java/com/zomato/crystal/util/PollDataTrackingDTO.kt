/*
 * Holds a timestamp and a polling time in seconds, Gson-exposed and serializable.
 */
package com.zomato.crystal.util

import com.google.gson.annotations.Expose
import java.io.Serializable

data class PollDataTrackingDTO(
    @Expose
    val timestamp: Long?,
    @Expose
    val pollingTimeInSeconds: Long?
): Serializable
