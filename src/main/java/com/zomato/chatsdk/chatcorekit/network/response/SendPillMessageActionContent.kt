/*
 * Carries the input text and pill id for a pill-message action, filling the two properties
 * BasePillActionContent requires from same-named JSON keys.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SendPillMessageActionContent(@SerializedName("inputText")
                                   @Expose
                                   override val inputText: String?,
                                   @SerializedName("pillId")
                                   @Expose
                                   override val pillId: Int?): BasePillActionContent
