/*
 * Gson-parsed switcher row: an optional title plus left and right EditionSwitchData actions.
 */
package com.zomato.library.editiontsp.dashboard.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.io.Serializable

/**
 * As UniversalRvData it can share a list with other such items; a JSON key that is absent leaves
 * its property null.
 */
data class EditionSwitcherModel(
    @SerializedName("left_action")
    @Expose
    val leftAction: EditionSwitchData?,
    @SerializedName("right_action")
    @Expose
    val rightAction: EditionSwitchData?,
    @SerializedName("title")
    @Expose
    val titleData: EditionTextData?
): UniversalRvData, Serializable
