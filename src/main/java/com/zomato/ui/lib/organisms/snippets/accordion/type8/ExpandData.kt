/*
 * Holds the Gson-mapped, serializable expand payload for type 8 accordions: an optional button and
 * an optional container, either of which stays null when not supplied.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData

import java.io.Serializable

data class ExpandData(

    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,

    @Expose
    @SerializedName("container")
    val container: ExpandDataContainer? = null

) : Serializable
