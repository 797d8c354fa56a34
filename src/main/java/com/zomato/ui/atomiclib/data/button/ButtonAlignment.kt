/*
 * Maps the JSON alignment to a side; each constant matches its lowercase name and, through
 * alternate, the uppercase one, and keeps the lowercase string in alignment.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.SerializedName

enum class ButtonAlignment(val alignment: String) {
    @SerializedName(value = "left", alternate = ["LEFT"]) LEFT("left"),
    @SerializedName(value = "center", alternate = ["CENTER"]) CENTER("center"),
    @SerializedName(value = "right", alternate = ["RIGHT"]) RIGHT("right")
}
