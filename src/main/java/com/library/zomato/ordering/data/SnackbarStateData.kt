/*
 * Gson-mapped, serializable model for one snackbar state, pairing the server's state type string
 * with its list of StateData. overriddenSubState has no @Expose, so Gson leaves it out when set to
 * require @Expose, and it is only set on the client.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SnackbarStateData(
    @Expose @SerializedName("state_type") val state: String? = null,
    @Expose @SerializedName("state_data") val stateData: List<StateData>? = null,

    // Internal Variable
    var overriddenSubState: String? = null
) : Serializable {
    /**
     * Holds the known values for state; STATE_OFFER_MANUAL_CHANGE maps to the string
     * "OFFER_MANUAL_CHANGED".
     */
    companion object {
        const val STATE_INITIAL = "INITIAL"
        const val STATE_INTERMEDIATE = "INTERMEDIATE"
        const val STATE_UNLOCKED = "UNLOCKED"
        const val STATE_UNLOCKED_ALTERNATE = "UNLOCKED_ALTERNATE"
        const val STATE_UNLOCKED_MAXED_OUT = "UNLOCKED_MAXED_OUT"
        const val STATE_UNLOCKED_NOT_MAXED_OUT = "UNLOCKED_NOT_MAXED_OUT"
        const val STATE_OFFER_MANUAL_CHANGE = "OFFER_MANUAL_CHANGED"
    }

    /**
     * Prints all three constructor properties, including the client-only override.
     */
    override fun toString(): String {
        return "SnackbarStateData(state=$state, stateData=$stateData, overriddenSubState=$overriddenSubState)"
    }
}
