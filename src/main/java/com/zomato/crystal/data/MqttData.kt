/*
 * Wraps the subscriber channel read from the "subscriber_channel" JSON key, which stays null when
 * that key is absent.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.polling.SubscriberChannel
import java.io.Serializable

data class MqttData(
    @SerializedName("subscriber_channel")
    @Expose
    val subscriberChannel: SubscriberChannel? = null,
): Serializable
