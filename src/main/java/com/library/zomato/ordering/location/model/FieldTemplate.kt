/*
 * Groups an ordered list of fields under a numeric template id; each is null when absent from the
 * JSON.
 */
package com.library.zomato.ordering.location.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class FieldTemplate(
    @SerializedName("id") @Expose val id: Int? = null,
    @SerializedName("fields") @Expose val fields: ArrayList<Field>? = null
) : Serializable
