/*
 * Top-level snackbar config: whether to show it at first, a background color, and the list of
 * SnackbarMovState entries. All are nullable, with no default values.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

data class SnackbarMovData(

        @Expose
        @SerializedName("should_show_initially")
        val shouldShowInitially: Boolean?,

        @Expose
        @SerializedName("bg_color")
        val color: ColorData?,

        @Expose
        @SerializedName("states")
        val states: List<SnackbarMovState>?


) : Serializable
