package payments.zomato.paymentkit.common

/**
 * Settings the host hands the payment kit. ppiWalletConfig is the PPI wallet onboarding's set-up;
 * while it is null, a wallet link from a plain option opens nothing (the options page logs it).
 */
object PaymentKitConfig {
    var ppiWalletConfig: Any? = null
}
