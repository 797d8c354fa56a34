/*
 * Holds the icon and text for the "collapsed" state; either may be null.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Collapsed(
    @Expose
    @SerializedName("icon")
    val icon: String?,
    @Expose
    @SerializedName("text")
    val text: String?
)
