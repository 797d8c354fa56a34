/*
 * Extends InputTextData with an animated title and a click action read from JSON, plus four
 * mutable fields without Gson annotations: typed text, an input filter, a currency formatter and a
 * grouping flag.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.text.InputFilter

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData

import java.text.DecimalFormat

data class InputText4FieldData(
    @Expose @SerializedName("animated_title") val animatedTitle: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : InputTextData() {

    /** The "prefix" text, parsed into [prefixTextData] of InputTextData (max_value likewise lands in its maxValue). */
    val prefix: TextData?
        get() = prefixTextData

    var text: String? = null

    var inputFilter: InputFilter? = null

    var currencyFormatter: DecimalFormat? = null

    var disableGrouping: Boolean? = null

    /**
     * Equality and hashing read only prefix, animatedTitle, maxValue and clickAction. text,
     * inputFilter, currencyFormatter and disableGrouping are left out, so two fields that differ
     * only in what the user typed compare equal and hash alike. Changing those four fields never
     * shifts the object's hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputText4FieldData) return false

        if (prefix != other.prefix) return false
        if (animatedTitle != other.animatedTitle) return false
        if (maxValue != other.maxValue) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    override fun hashCode(): Int {
        var result = prefix?.hashCode() ?: 0
        result = 31 * result + (animatedTitle?.hashCode() ?: 0)
        result = 31 * result + (maxValue?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputText4FieldData(prefix=$prefix, animatedTitle=$animatedTitle, maxValue=$maxValue, clickAction=$clickAction)"
    }

}
