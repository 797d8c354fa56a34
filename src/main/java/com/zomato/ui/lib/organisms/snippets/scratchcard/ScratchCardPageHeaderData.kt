/*
 * Gson-mapped header model whose single optional left icon comes from the "left_icon" key and
 * stays null when that key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData

import java.io.Serializable

data class ScratchCardPageHeaderData(
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null
) : Serializable
