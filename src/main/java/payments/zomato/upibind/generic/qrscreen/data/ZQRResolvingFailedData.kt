/*
 * Carries an optional failure message and implements Serializable so Java serialization can carry
 * it.
 */
package payments.zomato.upibind.generic.qrscreen.data

import java.io.Serializable

data class ZQRResolvingFailedData(val message: String? = null) : Serializable
