/*
 * Adds a strikethrough flag to the inherited text model; the flag is read from the strikethrough
 * key and is null when that key is absent.
 */
package com.zomato.edition.onboarding.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class EditionFeeModel(
    @Expose
    @SerializedName("strikethrough")
    val isStrikeThrough: Boolean?
) : TextData("")
