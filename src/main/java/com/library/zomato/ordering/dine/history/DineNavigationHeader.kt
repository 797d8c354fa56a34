package com.library.zomato.ordering.dine.history

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Title and right-side buttons of the dine history pages' navigation bar. */
data class DineNavigationHeader(
    @SerializedName("page_title") @Expose val pageTitle: TextData? = null,
    @SerializedName("right_buttons") @Expose val rightButtonList: List<ButtonData>? = null
) : Serializable
