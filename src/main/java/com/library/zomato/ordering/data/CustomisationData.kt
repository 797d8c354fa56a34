/*
 * Tells whether to show customisation and which bottom button to use. Neither field has a default,
 * so JSON without them yields null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class CustomisationData(
    @Expose @SerializedName("show_customisation") val showCustomisation: Boolean?,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData?
) : Serializable
