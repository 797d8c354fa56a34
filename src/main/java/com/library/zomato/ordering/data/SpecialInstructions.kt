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
    @SerializedName("added_state") @Expose val addedStateData: StateData? = null,
    /** Title, hint text and length limit of the instructions popup. */
    @SerializedName("popup_title") @Expose val popupTitle: String? = null,
    @SerializedName("help_text") @Expose val helpText: String? = null,
    @SerializedName("max_text_length") @Expose val maxTextLength: Int = 0,
    /** When set, the instructions row opens the per-item instructions page instead. */
    @SerializedName("is_item_level_instructions_enabled") @Expose val isItemLevelInstructionsEnabled: Boolean = false,
    @SerializedName("item_level_instructions_identifier") @Expose val itemLevelInstructionsIdentifier: String? = null
) : Serializable {

    class StateData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
        @SerializedName("right_icon") @Expose val rightIcon: IconData? = null
    ) : Serializable
}
