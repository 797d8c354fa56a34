/*
 * Holds the PKCE code verifier that AddWalletCallback stores on the fragment.
 */
package payments.zomato.paymentkit.wallets

class CodeVerifierHolder {
    var codeVerifier = ""

    companion object {}
}
