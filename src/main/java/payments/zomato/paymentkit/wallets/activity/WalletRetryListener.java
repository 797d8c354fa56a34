/*
 * Holds the WalletActivity as the refresh listener that onCreate sets on its no-content view.
 */
package payments.zomato.paymentkit.wallets.activity;

import com.library.zomato.ordering.utils.RefreshListener;

public final class WalletRetryListener implements RefreshListener {
    public final WalletActivity activity;
    public WalletRetryListener(final WalletActivity activity) {
        this.activity = activity;
    }
}
