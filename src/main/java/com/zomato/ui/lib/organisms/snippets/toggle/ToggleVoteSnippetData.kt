/*
 * Gson-mapped data for the toggle snippet. state is a var because the left button listener
 * overwrites it in place, switching between the two constants below.
 */
package com.zomato.ui.lib.organisms.snippets.toggle

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class ToggleVoteSnippetData(

    @Expose
    @SerializedName("left_initial_button")
    val leftInitialButton: ButtonData?,

    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData?,

    @Expose
    @SerializedName("left_final_button")
    val leftFinalButton: ButtonData?,

    @Expose
    @SerializedName("state")
    var state: String?
) : Serializable {

    companion object {
        const val STATE_INITIAL = "initial"
        const val STATE_FINAL = "final"
    }
}
