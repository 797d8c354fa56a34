package payments.zomato.paymentkit.common

/**
 * Method-type lists the payment flows test with `in`. The lists hold the types named in the source
 * (PaymentTrackingHelper2.parseMethodType lists them) that no earlier branch of the callers'
 * when-expressions handles, and only those the code itself shows in the list's role. Types the
 * code shows as wallet types (topup_wallet, third_party_wallet), wallet categories
 * (third_party_wallets, postpaid_wallets) or with a handler of their own (zomato_credits,
 * zomato_upi, pay_on_delivery) are left out of the subtype lists.
 */
object PaymentMethodConstants {

    /** Subtype methods: PaymentMethodResolver sends them to handlePaymentApp (subtype params/deeplink). */
    val paymentAppTypes: List<String> = listOf(
        "sodexo_checkout",
        "card_on_delivery",
        "pay_later",
        "cash",
        "qpay",
        "zapm",
        "mbway"
    )

    /** Zero-amount flow: the same subtype methods go to getSubtypePaymentParams. */
    val upiApps: List<String> = paymentAppTypes

    /** Methods paid through an installed UPI app: the installed-app headers are sent for them. */
    val upiAppMethodTypes: List<String> = listOf("upi")

    /** Subtype methods with nothing to manage: no chevron on the manage page when the row has no action. */
    val hiddenActionTypes: List<String> = paymentAppTypes

    /** Wallet types whose manage row leads only to recharge: no chevron while recharge is off. */
    val rechargeDisabledTypes: List<String> = listOf("topup_wallet")

    /**
     * wallet.type values of Paytm-linked postpaid wallets, which cannot be removed. The source names
     * no such wallet.type (it names "postpaid_wallet" only as wallet_type, whose removal it allows),
     * so the list is empty.
     */
    val PAYTM_POSTPAID_WALLETS_LIST: List<String> = emptyList()
}
