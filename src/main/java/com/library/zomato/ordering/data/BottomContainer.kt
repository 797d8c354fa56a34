/*
 * Models a bottom area that can show a snackbar snippet, a set of button items and a background
 * color, each mapped from JSON through Gson.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.ButtonItems
import java.io.Serializable

/**
 * bgColor overrides the BgColorAware property, so code that works through that interface reads and
 * sets the color here.
 */
data class BottomContainer(
    @SerializedName("snackbar") @Expose val snackBarData: SnippetResponseData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("button_data") @Expose val buttonItems: ButtonItems? = null
): BgColorAware, Serializable
