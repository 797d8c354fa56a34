/*
 * Gson model pairing two TextData labels, read from JSON keys messageLabel and linkLabel but
 * exposed as contentData and ctaTextData.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class IssueResolvedCta constructor(
    @SerializedName("messageLabel") @Expose val contentData: TextData?,
    @SerializedName("linkLabel") @Expose val ctaTextData: TextData?
) : Serializable
