/*
 * A stateless Serializable type that carries no fields, only its class identity.
 */
package payments.zomato.paymentkit.verification.data

import java.io.Serializable

class BankTransferInitModel : Serializable
