/*
 * Snackbar content read from JSON through Gson keys, plus a source code that is set in code.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * source has no JSON key and no default, so every caller must pass it; being a var, it can change
 * after construction.
 */
data class GoldSnackBarData(
    @Expose
    @SerializedName("icon")
    val icon: IconData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    var source: Int
)
