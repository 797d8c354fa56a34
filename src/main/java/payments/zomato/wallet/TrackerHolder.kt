/*
 * Holds a single process-wide, nullable WalletTracking that callers set and read directly.
 */
package payments.zomato.wallet

object TrackerHolder {
    @JvmField
    var tracker: WalletTracking? = null
}
