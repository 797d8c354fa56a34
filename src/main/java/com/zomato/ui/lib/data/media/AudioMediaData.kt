/*
 * Carries an audio clip's optional URL, read from JSON key "url", while extending
 * BaseTrackingData.
 */
package com.zomato.ui.lib.data.media

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

class AudioMediaData(
    @SerializedName("url")
    @Expose
    val url: String? = null
) : BaseTrackingData()
