/*
 * Widget data whose action, active flag, id, image and text are mapped from JSON, alongside an
 * animation type that is not.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard.AnimationType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.daldelia.quickdelivery.ui.widgets.common.models.Action

data class BType166Data(
    @SerializedName("action")
    @Expose
    val action: Action? = null,
    @SerializedName("active")
    @Expose
    var active: Boolean? = null,
    @SerializedName("id")
    @Expose
    val id: String? = null,
    @SerializedName("image")
    @Expose
    val image: String? = null,
    @SerializedName("text")
    @Expose
    val text: String? = null,
    var animation_type: AnimationType) : BaseWidgetData()
