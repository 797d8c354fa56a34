/*
 * Holds what a feature's bottom button shows and passes on: its label text, a type string and the
 * ActionData payload, which Gson fills from the JSON keys text, type and data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.printIntroduction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.ZTextData

import java.io.Serializable

data class BottomSheetKnowMoreData(
    @SerializedName("text")
    @Expose
    val text: ZTextData?,
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("data")
    @Expose
    val data: ActionData?
) : Serializable
