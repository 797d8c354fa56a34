/*
 * Holds the optional background colour, read by Gson from the bg_color key, for one zigzag list
 * item.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeZigZagView

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZigZagData(
    @SerializedName("bg_color") @Expose val bgColor: Int? = null,
) : UniversalRvData
