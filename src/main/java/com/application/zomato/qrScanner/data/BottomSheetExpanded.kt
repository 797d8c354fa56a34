/*
 * Gson-mapped expanded bottom-sheet state with a title, a text field and a button;
 * QrBSStateItemDeserializer builds it from the nested "expanded" object when "state" reads
 * "expanded".
 */
package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable

/**
 * state overrides the QrBSStateItem property without Gson annotations.
 */
data class BottomSheetExpanded(
    override var state: String? = null,
    @Expose
    @SerializedName("title")
    val expandedTitle: TextData? = null,
    @Expose
    @SerializedName("textfield")
    val expandedTextField: TextFieldData? = null,
    @Expose
    @SerializedName("button")
    val expandedButton: ButtonData? = null
): Serializable, QrBSStateItem
