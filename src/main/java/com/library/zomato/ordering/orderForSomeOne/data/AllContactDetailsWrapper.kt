/*
 * Gson envelope that unwraps the "response" key into AllContactDetails; it stays null when that
 * key is missing.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AllContactDetailsWrapper {
    @SerializedName("response")
    @Expose
    val allContactDetails: AllContactDetails? = null
}
