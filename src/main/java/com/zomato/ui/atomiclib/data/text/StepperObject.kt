/*
 * Holds the Gson-mapped texts and flags for one stepper, with the JSON keys set by
 * @SerializedName.
 */
package com.zomato.ui.atomiclib.data.text

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * shouldHide and isActive are var, so they can change after parsing; only isActive has a default.
 */
data class StepperObject(
        @Expose
        @SerializedName("bottom_text")
        val bottomText: TextData?,

        @Expose
        @SerializedName("disabled_text")
        val disabledText: TextData?,

        @Expose
        @SerializedName("should_hide")
        var shouldHide: Boolean?,
        @Expose
        @SerializedName("is_active")
        var isActive: Boolean? = null
) : Serializable
