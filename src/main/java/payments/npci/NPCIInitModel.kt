/*
 * Serializable device id, app id and changeable mobile number used by credential payloads.
 */
package payments.npci

import java.io.Serializable

data class NPCIInitModel(
    val deviceId: String,
    var mobileNumber: String?,
    val appId: String
) : Serializable
