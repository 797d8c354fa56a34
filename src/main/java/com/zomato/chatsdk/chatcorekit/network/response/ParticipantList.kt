/*
 * Response of the group-participants call: a list of participants, each of which carries only a
 * name.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParticipantList(
    @Expose @SerializedName("participants") val participants: List<Participant>?
) : Serializable

data class Participant(
    @Expose @SerializedName("name") val name: String?
) : Serializable
