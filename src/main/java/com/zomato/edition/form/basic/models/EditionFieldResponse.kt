/*
 * A Gson-mapped reply carrying a status, a message and a list of field entries. The list and its
 * items may each be null.
 */
package com.zomato.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionFieldResponse(
    @Expose
    @SerializedName("status")
    val status: String?,
    @Expose
    @SerializedName("message")
    val message: String?,
    @Expose
    @SerializedName("fields")
    val fieldList: List<EditionFieldModel?>?
) : Serializable
