/*
 * Holds the settings for one text input as decoded from JSON: title, prefill and hint texts, the
 * key its value is sent under, and length limits with an error text. Every field is nullable and
 * defaults to null, so an absent key decodes to null.
 */
package com.application.zomato.bookmarks.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class TextInputField(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("prefill") @Expose val prefill: TextData? = null,
    @SerializedName("hint") @Expose val hint: TextData? = null,
    @SerializedName("param_key") @Expose val key: String? = null,
    @SerializedName("max_length") @Expose val maxLength: Int? = null,
    @SerializedName("max_length_error") @Expose val errorMessage: TextData? = null,
    @SerializedName("warning_length") @Expose val warningLength: Int? = null
) : Serializable
