/*
 * Implements the fetcher's HistoryCallback and keeps the WalletActivity that created it in
 * loadWallet.
 */
package payments.zomato.paymentkit.wallets.activity;

import payments.zomato.paymentkit.wallets.viewmodel.WalletHistoryFetcher;

public final class WalletActivityViewModelListener implements WalletHistoryFetcher.HistoryCallback {

    public final WalletActivity activity;

    public WalletActivityViewModelListener(final WalletActivity activity) {
        this.activity = activity;
    }
}
