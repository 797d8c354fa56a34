/*
 * Pairs optional icon data with an optional chat action; the JSON key action fills the property
 * iconAction.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

data class ActionIcon(

    @SerializedName("icon")
    @Expose
    val icon: IconData?,

    @SerializedName("action")
    @Expose
    val iconAction: ChatBaseAction?

) : Serializable
