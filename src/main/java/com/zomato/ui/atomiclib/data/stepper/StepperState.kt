/*
 * Models whether a stepper is enabled or disabled, with an optional title when disabled.
 */
package com.zomato.ui.atomiclib.data.stepper

import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Gson parses this sealed type only through StepperStateDeserializer, not by its default
 * reflection.
 */
@JsonAdapter(StepperStateDeserializer::class)
sealed class StepperState : Serializable {
    object EnabledState : StepperState()

    class DisabledState(@Expose @SerializedName("title") val title: TextData? = null) : StepperState()
}
