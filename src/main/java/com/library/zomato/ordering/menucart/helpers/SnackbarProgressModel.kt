/*
 * Serializable progress state for a snackbar: an integer progress value with optional progress
 * colours and background colour.
 */
package com.library.zomato.ordering.menucart.helpers

import androidx.annotation.Keep
import com.zomato.ui.atomiclib.data.ColorData

import java.io.Serializable

@Keep
data class SnackbarProgressModel(
    val progress: Int,
    val progressColors: List<ColorData>? = null,
    val progressBgColor: ColorData? = null
) : Serializable
