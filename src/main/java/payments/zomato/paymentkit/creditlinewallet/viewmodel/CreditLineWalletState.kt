/*
 * Models the add-wallet outcome: idle, a selected wallet with an optional message, or an error
 * with a message.
 */
package payments.zomato.paymentkit.creditlinewallet.viewmodel

import payments.zomato.paymentkit.wallets.ZWallet

sealed class CreditLineWalletState {
    object Idle : CreditLineWalletState()
    class WalletSelected(val wallet: ZWallet, val walletMessage : String?): CreditLineWalletState()
    class Error(val message : String): CreditLineWalletState()

}
