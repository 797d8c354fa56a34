package payments.zomato.wallet

/**
 * The wallet part of the payments kit. Its instance exists once the payments kit has been
 * initialized (PaymentSdkState.initialize); wallet response parsing requires it.
 */
class ZWalletSdk private constructor() {
    companion object {
        @JvmStatic
        var instance: ZWalletSdk? = null
            private set

        @JvmStatic
        fun init(): ZWalletSdk = instance ?: ZWalletSdk().also { instance = it }
    }
}
