/*
 * Specializes the base cart view model by passing its four dependencies straight through and
 * fixing the flow type at 2.
 */
package payments.zomato.wallet.rechargeCart.bottomSheet

import payments.zomato.wallet.commons.utils.ZWalletAPIData
import payments.zomato.wallet.rechargeCart.ZWalletCartCuratorImpl
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletBaseCartVMImpl
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletCartPaymentHelper
import payments.zomato.wallet.rechargeCart.domainComponents.ZWalletPaymentFetcher

class ZWalletCartViewModel(
    fetcher: ZWalletPaymentFetcher,
    curator: ZWalletCartCuratorImpl,
    paymentHelper: ZWalletCartPaymentHelper,
    data: ZWalletAPIData?
) : ZWalletBaseCartVMImpl(fetcher, curator, paymentHelper, data) {
    /**
     * A constant getter with no backing field, so every read returns 2.
     */
    override val flowType: Int get() = 2
}
