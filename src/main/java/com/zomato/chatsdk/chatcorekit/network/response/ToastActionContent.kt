package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Content of the "toast" chat action: labels shown in the bottom action banner and its buttons
 * (only the first is used).
 */
data class ToastActionContent(
    @SerializedName("labels") @Expose val labels: List<TextData>?,
    @SerializedName("buttons") @Expose val buttons: List<ZiaViewContentButton>?
) : Serializable
