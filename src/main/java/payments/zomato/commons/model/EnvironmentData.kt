package payments.zomato.commons.model

import java.io.Serializable

/**
 * Payments server environment: web views opened on [paymentsBaseUrl] answer its basic-auth
 * challenge with [paymentsBasicAuth] ("user:password").
 */
data class EnvironmentData(
    val paymentsBaseUrl: String,
    val paymentsBasicAuth: String? = null
) : Serializable
