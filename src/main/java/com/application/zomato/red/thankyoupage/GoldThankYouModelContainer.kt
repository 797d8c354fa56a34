/*
 * Wraps the model under the "response" JSON key; equality and hash follow the wrapped model alone,
 * and a null response hashes to 0.
 */
package com.application.zomato.red.thankyoupage

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GoldThankYouModelContainer(
    @SerializedName("response") @Expose val response: GoldThankYouModel?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GoldThankYouModelContainer) return false

        if (response != other.response) return false

        return true
    }

    override fun hashCode(): Int {
        return response.hashCode()
    }

    override fun toString(): String {
        return "GoldThankYouModelContainer(response=$response)"
    }
}
