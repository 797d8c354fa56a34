/*
 * Carries page background and status-bar styling parsed from JSON; colour values stay as
 * unvalidated strings.
 */
package com.daldelia.quickdelivery.ui.widgets.common.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PageLayoutConfig(
    @Expose
    @SerializedName("bg_color")
    val bgColor: String? = null,

    @Expose
    @SerializedName("status_bar")
    val statusBar: StatusBar? = null
) : Serializable {

    /**
     * Reads its own bg_color inside the status_bar object, separate from the page-level key.
     */
    data class StatusBar(
        @Expose
        @SerializedName("bg_color")
        val bgColor: String? = null,

        @Expose
        @SerializedName("theme")
        val theme: String? = null
    ) : Serializable
}
