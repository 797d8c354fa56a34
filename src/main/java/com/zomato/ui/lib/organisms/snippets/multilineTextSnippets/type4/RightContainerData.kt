/*
 * Holds two ways to show the right side of a row, picked by a state string.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * currentState is the only var, so it can change at runtime while the masked and unmasked
 * StateData stay fixed.
 */
data class RightContainerData(
    @Expose @SerializedName("current_state") var currentState: String? = null,
    @Expose @SerializedName("masked_state") val maskedState: StateData? = null,
    @Expose @SerializedName("unmasked_state") val unMaskedState: StateData? = null
) : Serializable
