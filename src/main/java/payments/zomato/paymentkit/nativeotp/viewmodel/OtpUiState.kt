/*
 * Sealed set of error outcomes the OTP view model publishes through viewState.
 */
package payments.zomato.paymentkit.nativeotp.viewmodel

sealed class OtpUiState{
    class Failure(var attempts: Int = 4) : OtpUiState()
    class ErrorMessage(val message: String) : OtpUiState()
    class ErrorCode(var code: Int) : OtpUiState()
}
