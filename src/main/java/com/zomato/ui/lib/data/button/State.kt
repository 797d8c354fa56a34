/*
 * Serializable button state holding an optional title that Gson reads from the "title" key. A
 * missing key leaves it null.
 */
package com.zomato.ui.lib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class State(
        @SerializedName("title") @Expose
        val title: TextData? = null
) : Serializable
