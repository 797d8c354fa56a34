package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What is shared for a video: [sharableText] is the text handed to the share sheet.
 */
data class ShareData(
    @SerializedName("sharable_text") @Expose val sharableText: String? = null
) : Serializable
