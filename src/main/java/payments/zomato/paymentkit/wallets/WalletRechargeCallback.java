/*
 * Handles the server reply to a wallet recharge posted by AddMoneyProceedClickListener. A network
 * failure or an unsuccessful reply restores the pay button and shows a generic error dialog, and a
 * "failed" status shows the server's own message. A reply with both a checkout URL and a response
 * URL opens PaymentWebviewActivity, whose result returns to the fragment under request code 910.
 */
package payments.zomato.paymentkit.wallets;

import android.content.Intent;
import android.os.Bundle;

import com.application.zomato.R;

import payments.zomato.paymentkit.network.NetworkCallback;
import payments.zomato.paymentkit.webview.PaymentWebviewActivity;
import payments.zomato.ui.android.utils.KeyboardUtils;

import retrofit2.Response;

public final class WalletRechargeCallback extends
        NetworkCallback<WalletRechargeResponse.WalletRechargeResponseContainer> {
    public final WalletRechargeFragment fragment;

    public WalletRechargeCallback(WalletRechargeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(retrofit2.Call<WalletRechargeResponse.WalletRechargeResponseContainer> call,
                          Throwable throwable) {
        // Nothing is shown once the fragment is detached.
        if (fragment.isAdded()) {
            fragment.payButton.setLoading(false);
            fragment.payButton.setClickable(true);
            fragment.showMessageDialog(fragment.getString(R.string.payments_generic_error_message),
                    true);
        }
    }

    @Override
    public void onResponse(
            retrofit2.Call<WalletRechargeResponse.WalletRechargeResponseContainer> call,
            Response<WalletRechargeResponse.WalletRechargeResponseContainer> response) {
        // If response.isSuccessful() is false or response.body() is null, the generic error path runs with a null
        // throwable.
        if (response.isSuccessful() && response.body() != null) {
            WalletRechargeResponse rechargeResponse = response.body().getRechargeResponse();
            // A detached or destroyed fragment drops the reply without resetting the button.
            if (!fragment.isAdded() || fragment.destroyed) {
                return;
            }
            fragment.payButton.setLoading(false);
            fragment.payButton.setClickable(true);
            KeyboardUtils.hideKeyboard(fragment.activity);
            // A null recharge response, or one that is not "failed" but lacks a non-blank checkout
            // or response URL, only restores the button and hides the keyboard.
            if (rechargeResponse != null) {
                if ("failed".equals(rechargeResponse.getStatus())) {
                    // A null message shows empty dialog text.
                    fragment.showMessageDialog(rechargeResponse.getMessage() == null ?
                            "" : rechargeResponse.getMessage(), true);
                    return;
                }

                if (rechargeResponse.getCheckoutUrl() != null && rechargeResponse.getCheckoutUrl().trim().length() > 0
                        && rechargeResponse.getResponseUrl() != null && rechargeResponse.getResponseUrl().trim().length() > 0) {
                    String url = rechargeResponse.getCheckoutUrl();
                    String redirectUrl = rechargeResponse.getResponseUrl();

                    Bundle data = new Bundle();
                    data.putString("checkout_url", url);
                    data.putString("response_url", redirectUrl);
                    data.putString("title", fragment.activity.getApplicationContext().getResources()
                            .getString(R.string.renamedpayment_wallet_payment, fragment.wallet.getDisplayText()));
                    // The amount goes as String.valueOf of the double, e.g. "500.0".
                    data.putString("amount", String.valueOf(fragment.amount));
                    data.putString("source", "add_money_to_wallet");

                    Intent intent = new Intent(fragment.activity, PaymentWebviewActivity.class);
                    intent.putExtras(data);
                    // Launched from the fragment rather than the activity, so the result comes
                    // back to the fragment's onActivityResult.
                    fragment.startActivityForResult(intent, 910);
                }
            }
        } else {
            onFailure(call, null);
        }
    }
}
