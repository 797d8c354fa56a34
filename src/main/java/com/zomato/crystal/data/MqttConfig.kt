/*
 * Carries MQTT retry and threshold settings parsed from JSON.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each setting is a nullable Int that stays null when its key is absent. Being Serializable, an
 * instance can be passed through Java serialization whole.
 */
data class MqttConfig(
        @Expose @SerializedName("retry_time_difference") val retryTimeDiff: Int? = null,
        @Expose @SerializedName("bg_fg_threshold") val bgToFgThreshold: Int? = null,
        @Expose @SerializedName("bg_fg_wait_threshold") val bgToFgWaitThreshold: Int? = null,
        @Expose @SerializedName("crystal_wait_threshold") val crystalWaitThreshold: Int? = null,
        @Expose @SerializedName("retry_count_threshold") val retryCountThreshold: Int? = null) : Serializable
