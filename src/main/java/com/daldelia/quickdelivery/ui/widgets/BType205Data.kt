/*
 * Wraps a single HeaderData read from the header_data key.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.base.data.HeaderData
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.SerializedName

/**
 * headerData is typed non-null, yet Gson fills it by reflection, so an absent key can still leave
 * it null.
 */
data class BType205Data(
    @SerializedName("header_data") val headerData: HeaderData
): BaseWidgetData()
