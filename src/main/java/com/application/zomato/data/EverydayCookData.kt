/*
 * Gson model holding optional media, a title, a description header and text, a progress bar flag
 * and a BottomContainerData. It also carries the tracking fields of BaseTrackingData.
 */
package com.application.zomato.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media

/**
 * The JSON key description maps to itemDescription, and every field is nullable, so missing keys
 * keep their defaults.
 */
data class EverydayCookData(
    @SerializedName("should_show_progress_bar")
    @Expose
    val shouldShowProgressBar: Boolean? = false,

    @SerializedName("media")
    @Expose
    val media: Media? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("description_header")
    @Expose
    val descriptionHeader: TextData? = null,

    @SerializedName("description")
    @Expose
    val itemDescription: TextData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainerData? = null
) : BaseTrackingData()
