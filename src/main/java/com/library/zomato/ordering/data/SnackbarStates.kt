/*
 * Gson-mapped, serializable snackbar setup for one offer. Fields marked @Expose come from the
 * server: offer id, the SnackbarStateData list, priority, can_skip, initial_until_membership_added
 * and mov_progress_data. The other var fields carry client state: unlock status, current state,
 * whether the user has seen it, minimised view, excluded service slugs and post-state config. Gson
 * skips those fields when it is set to require @Expose, so they start at their defaults after
 * parsing. Since the class is Serializable, a saved copy keeps them.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import java.io.Serializable

/**
 * canSkip defaults to false rather than null when the key is missing and the constructor default
 * is used.
 */
data class SnackbarStates(
    @Expose @SerializedName("offer_id") var offerId: String? = null,
    @Expose @SerializedName("states") val states: List<SnackbarStateData>? = null,
    @Expose @SerializedName("priority") val priority: Int? = null,
    @Expose @SerializedName("can_skip") val canSkip: Boolean? = false, // setting to false
    @Expose @SerializedName("initial_until_membership_added") val forceInitialStateMembership: Boolean? = null,
    var isOfferUnlockedAlready: Boolean = false,

    // This is set at runtime
    var currentState: String? = null,

    var isShownToUserAtLeastOnce: Boolean = false,

    var showMinimisedView: Boolean = false,

    var excludeServiceSlugs: List<String>? = null,

    @Expose @SerializedName("mov_progress_data") val movProgressData: ProgressBarData? = null,

    var currentPostStateConfig: PostStateConfig? = null
) : Serializable {
    /**
     * Lists every constructor property, both server and runtime ones, so one log line shows the
     * parsed config and the state the client has reached.
     */
    override fun toString(): String {
        return "SnackbarStates(offerId=$offerId, states=$states, priority=$priority, canSkip=$canSkip, forceInitialStateMembership=$forceInitialStateMembership, isOfferUnlockedAlready=$isOfferUnlockedAlready, currentState=$currentState, isShownToUserAtLeastOnce=$isShownToUserAtLeastOnce, showMinimisedView=$showMinimisedView, excludeServiceSlugs=$excludeServiceSlugs, movProgressData=$movProgressData, currentPostStateConfig=$currentPostStateConfig)"
    }
}
