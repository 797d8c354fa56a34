/*
 * Recharge-cart view model: it passes all four constructor arguments unchanged to
 * ZWalletBaseCartVMImpl and overrides only the flow type, which returns 3 on every read.
 */
package payments.zomato.wallet.rechargeCart.domainComponents

import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.rechargeCart.ZWalletCartCuratorImpl

class ZWalletRechargeCartVMImpl(
    fetcher: ZWalletPaymentFetcher,
    curator: ZWalletCartCuratorImpl,
    paymentHelper: ZWalletCartPaymentHelper,
    data: ZWalletAPIData?) :
    ZWalletBaseCartVMImpl(fetcher, curator, paymentHelper, data) {

    // Flow type id used by the recharge cart
    override val flowType: Int
        get() = 3
}
