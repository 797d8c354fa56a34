package payments.zomato.paymentkit.wallets.activity;

import payments.zomato.utility.datakitutils.interfaces.RefreshListener;

/**
 * Refresh listener for the empty-state view, bound to its activity.
 */
public final class WalletRetryListener implements RefreshListener {
    public final WalletActivity activity;
    public WalletRetryListener(final WalletActivity activity) {
        this.activity = activity;
    }
}
