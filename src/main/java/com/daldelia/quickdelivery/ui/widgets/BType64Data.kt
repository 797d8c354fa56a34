/*
 * Same shape as the other image payloads, except that the image address is read from the image_url
 * key.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BType64Data(@Expose @SerializedName("id") val id: String? = null,
                       @Expose @SerializedName("image_url") val imageUrl: String? = null
) : BaseWidgetData()
