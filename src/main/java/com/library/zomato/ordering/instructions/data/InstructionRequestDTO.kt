/*
 * An instruction's id and value, mapped by Gson to the "id" and "value" JSON keys; both default to
 * null.
 */
package com.library.zomato.ordering.instructions.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InstructionRequestDTO(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("value")@Expose var value: String? = null
) : Serializable
