/*
 * Gson model holding a header TextData and a string map, read from JSON keys header and params
 * into pageHeader and apiParams.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class ItemSelectionV2ChatAction constructor(
    @SerializedName("header") @Expose val pageHeader: TextData?,
    @SerializedName("params") @Expose val apiParams: HashMap<String,String>?
): Serializable
