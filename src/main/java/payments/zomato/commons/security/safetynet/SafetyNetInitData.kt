/*
 * Serializable, open holder for the key used by attestation setup.
 */
package payments.zomato.commons.security.safetynet

import java.io.Serializable

open class SafetyNetInitData(
    val safetyNetAPIKey: String
) : Serializable
