/*
 * Holds a snackbar's title text and background colour, read by Gson from the title and bg_color
 * keys; either may be null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class CustomisationSnackbar(

    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose
    @SerializedName("bg_color") val bgColor: ColorData? = null) : Serializable {

}
