/*
 * Carries a dish button's label and whether to hide its stepper; shouldHideStepper is a nullable
 * Boolean, so a missing value is different from false.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DishButtonConfig(

        @Expose @SerializedName("button_text") val buttonText: String? = null,
        @Expose
        @SerializedName("should_hide_stepper") val shouldHideStepper: Boolean? = null) : Serializable {

}
