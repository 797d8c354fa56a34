/*
 * Serializable base input for verification screens. By default the screen doesn't expire and the
 * landing page is empty.
 */
package payments.zomato.paymentkit.verification.data

import java.io.Serializable

open class InitModel(val trackId: String, val verificationMessage: String, val shouldExpireScreen: Boolean = false, val landingPageUrl: String = "") : Serializable
