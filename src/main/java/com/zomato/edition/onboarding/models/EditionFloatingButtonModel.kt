/*
 * Extends the shared button model with an icon code from the code key and gradient border colors
 * from the border key; both are nullable.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData

data class EditionFloatingButtonModel(
        @Expose
        @SerializedName("code")
        val iconCode: String?,
        @Expose
        @SerializedName("border") val borderList: GradientColorData?) : ButtonData()
