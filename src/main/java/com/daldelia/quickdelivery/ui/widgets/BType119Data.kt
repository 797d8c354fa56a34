/*
 * Holds optional JSON-mapped text fields (image_url, title, subtitle, button_text) on top of the
 * shared widget base; each property is nullable and defaults to null.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BType119Data(
        @Expose @SerializedName("image_url") val imageUrl : String? = null,
        @Expose @SerializedName("title") val title : String? = null,
        @Expose @SerializedName("subtitle") val subtitle : String? = null,
        @Expose @SerializedName("button_text") val buttonText : String? = null) : BaseWidgetData()
