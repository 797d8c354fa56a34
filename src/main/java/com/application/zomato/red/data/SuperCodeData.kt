/*
 * Pairs a code with its copy text, both as TextData under the JSON keys code and copy.
 */
package com.application.zomato.red.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class SuperCodeData(
    @SerializedName("code")
    @Expose
    val superCode: TextData? = null,
    @SerializedName("copy")
    @Expose
    val superCodeCopy: TextData? = null
) {
    /**
     * Output is prefixed GoldSuperCodeData rather than the class name.
     */
    override fun toString(): String =
        "GoldSuperCodeData(superCode=$superCode, superCodeCopy=$superCodeCopy)"
}
