/*
 * Carries one contact's first name and phone number, which Gson serializes under the keys
 * first_name and phone_number.
 */
package com.library.zomato.ordering.orderForSomeOne.data.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddContactRequestDTO(
    @SerializedName("first_name")
    @Expose
    val firstName: String,
    @SerializedName("phone_number")
    @Expose
    val phoneNumber: String
) : Serializable
