package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The cart's special-instructions row as the cart response configures it. */
class SpecialInstructions(
    @SerializedName("title") @Expose val title: String? = null,
    /** Shown while no instruction has been entered. */
    @SerializedName("default_state") @Expose val defaultStateData: StateData? = null,
    /** Shown once an instruction has been entered. */
    @SerializedName("added_state") @Expose val addedStateData: StateData? = null
) : Serializable {

    class StateData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
        @SerializedName("right_icon") @Expose val rightIcon: IconData? = null
    ) : Serializable
}
