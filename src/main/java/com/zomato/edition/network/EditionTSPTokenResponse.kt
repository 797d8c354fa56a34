/*
 * Gson maps the JSON field access_token to editionTSPToken, which is null when the field is
 * absent.
 */
package com.zomato.edition.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class EditionTSPTokenResponse(
    @SerializedName("access_token") @Expose val editionTSPToken: String?
) : Serializable
