/*
 * Gson-mapped collapsed bottom-sheet state with a title and a text field;
 * QrBSStateItemDeserializer builds it from the nested "collapsed" object when "state" reads
 * "collapsed".
 */
package com.application.zomato.qrScanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.textfield.TextFieldData
import java.io.Serializable

/**
 * state overrides the QrBSStateItem property and, unlike the other fields, carries no Gson
 * annotations.
 */
data class BottomSheetCollapsed(
    override var state: String? = null,
    @Expose
    @SerializedName("title")
    val collapsedTitle: TextData? = null,
    @Expose
    @SerializedName("textfield")
    val collapsedTextField: TextFieldData? = null
): Serializable, QrBSStateItem
