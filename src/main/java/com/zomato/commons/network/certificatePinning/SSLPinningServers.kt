/*
 * Pinning entry for one domain: public key strings, certificate records with expiry dates, and a
 * subdomain flag defaulting to false. Only the certificate list is reassignable.
 */
package com.zomato.commons.network.certificatePinning

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SSLPinningServers(
    @SerializedName("domain")
    @Expose
    val domain: String? = null,

    @SerializedName("public_key")
    @Expose
    val publicKey: ArrayList<String>? = null,

    @SerializedName("SHA256")
    @Expose
    var sha256: ArrayList<CertDetails>? = null,

    @SerializedName("allowed_all_subdomains")
    @Expose
    val allowAllSubdomains: Boolean? = false
) : Serializable
