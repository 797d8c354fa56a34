/*
 * Pairs a state identifier with a payload of varying type. @JsonAdapter routes parsing to
 * MQTTStateConfigDeserializer, which chooses the payload's type.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@JsonAdapter(MQTTStateConfigDeserializer::class)
data class MQTTStateConfigData(

        @SerializedName("identifier")
        @Expose
        val identifier: String?=null,
        val data:Any?=null

) : Serializable
