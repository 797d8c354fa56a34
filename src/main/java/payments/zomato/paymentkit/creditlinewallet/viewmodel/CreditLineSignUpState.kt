/*
 * Models the sign-up page as not started, loading, or loaded with its CreditLineSignUpData.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import payments.zomato.paymentkit.creditlinewallet.models.CreditLineSignUpData

sealed class CreditLineSignUpState {
    class Success(val creditLineSignUpData : CreditLineSignUpData): CreditLineSignUpState()
    object Initial: CreditLineSignUpState()
    object Loading: CreditLineSignUpState()

}
