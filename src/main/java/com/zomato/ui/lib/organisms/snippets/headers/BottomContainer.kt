/*
 * Gson-mapped, Serializable pair of a nullable title and button, read from the keys "title" and
 * "button".
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomContainer(
    @SerializedName("title"
    ) @Expose
    val title: TextData?,
    @SerializedName("button"
    ) @Expose
    val button: ButtonData?
) : Serializable
