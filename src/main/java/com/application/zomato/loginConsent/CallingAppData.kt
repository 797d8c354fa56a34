/*
 * Holds the calling app's client id, package name and signing-certificate strings, serialized by
 * Gson under snake_case keys and Java-serializable.
 */
package com.application.zomato.loginConsent

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CallingAppData(
    @SerializedName("third_party_client_id") @Expose val clientId: String,
    @SerializedName("package_id") @Expose val packageId: String,
    @SerializedName("signature") @Expose val signature: List<String>
) : Serializable
