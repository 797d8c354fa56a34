/*
 * Holds popup menu actions parsed from JSON, plus an anchor view held weakly so this data does not
 * keep the view alive.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import android.view.View
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.ref.WeakReference

data class ChatPopupMenuData(
    @SerializedName("actions")
    @Expose
    val actions: List<ChatPopupMenuItem>? = null,
    var anchorView: WeakReference<View>? = null
) : Serializable
