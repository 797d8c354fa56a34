/*
 * Starts a wallet recharge when the proceed control is tapped: it logs the tap, posts the wallet
 * id, wallet type and the fragment's current amount as a form, and hands the reply to
 * WalletRechargeCallback.
 */
package payments.zomato.paymentkit.wallets;

import android.view.View;

import okhttp3.FormBody;

import payments.zomato.paymentkit.common.PaymentSdkState;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories;
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2;

public final class AddMoneyProceedClickListener implements View.OnClickListener {
    public final WalletRechargeFragment fragment;

    public AddMoneyProceedClickListener(WalletRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PaymentTrackingHelper2.trackEventWithDetails("SDKAddMoneyInWalletProceedTapped",
                String.valueOf(fragment.amount), fragment.wallet.getType());
        FormBody.Builder builder = new FormBody.Builder();
        PaymentFactories.addNonBlankHeader(builder, "wallet_id", Integer.toString(fragment.wallet.getWallet_id()));
        PaymentFactories.addNonBlankHeader(builder, "wallet_type", fragment.wallet.getmWalletType());
        // Double.toString sends the decimal form, e.g. an amount of 500 goes out as "500.0".
        PaymentFactories.addNonBlankHeader(builder, "amount", Double.toString(fragment.amount));
        // The button stays loading until WalletRechargeCallback clears it, which happens only
        // while the fragment is still attached.
        fragment.payButton.setLoading(true);
        PaymentSdkState.getPaymentService().rechargeWallet(builder.build()).enqueue(new WalletRechargeCallback(fragment));
    }
}
