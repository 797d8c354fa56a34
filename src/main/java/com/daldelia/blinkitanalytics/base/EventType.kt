/*
 * Kinds of analytics events; Gson reads and writes each as its lowercase constant name.
 */
package com.daldelia.blinkitanalytics.base

import com.google.gson.annotations.SerializedName

enum class EventType {

    @SerializedName("track")
    track,

    @SerializedName("impression")
    impression,

    @SerializedName("screen")
    screen,

    @SerializedName("identify")
    identify
}
