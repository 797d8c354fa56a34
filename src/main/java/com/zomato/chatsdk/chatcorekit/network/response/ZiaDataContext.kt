/*
 * Gson model wrapping a single nullable integer read from the JSON key "cancel_reason", null when
 * that key is missing.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ZiaDataContext(@SerializedName("cancel_reason")
                          @Expose
                          val cancel_reason: Int?) : Serializable
