/*
 * Carries an order's polling_time as a nullable Long that has no default value.
 */
package com.calvizo.calvizoCommonsKit.base.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PollingData(
    @Expose @SerializedName("polling_time") val pollingTime: Long?
) : Serializable
