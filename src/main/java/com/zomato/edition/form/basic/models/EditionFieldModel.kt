/*
 * A Gson-mapped field entry pairing an id with its string value. Either part may be null.
 */
package com.zomato.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionFieldModel(
        @Expose
        @SerializedName("id")
        val id: String?,
        @Expose
        @SerializedName("value")
        val value: String?
) : Serializable
