/*
 * Minimal image widget payload: Gson maps the id and image keys, and leaves either one null when
 * it is absent.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BType55Data(@Expose @SerializedName("id") val id: String? = null,
                       @Expose @SerializedName("image") val image: String? = null) : BaseWidgetData()
