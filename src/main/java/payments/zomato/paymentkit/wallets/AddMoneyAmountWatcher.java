/*
 * Keeps the wallet-recharge fragment's amount in step with the text typed into the amount field.
 * Each edit is trimmed of leading zeros, parsed as a double, capped at the wallet's maximum
 * recharge amount and stored in fragment.amount, while empty or unparseable text stores 0. The
 * same pass picks the hint: the minimum hint for empty or bad input or when a recharge method type
 * is set, and the maximum hint when the cap applies. Most edits end by refreshing the pay button
 * and logging the stored amount.
 */
package payments.zomato.paymentkit.wallets;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import payments.zomato.paymentkit.common.PaymentUtils;
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2;

public final class AddMoneyAmountWatcher implements TextWatcher {
    public final WalletRechargeFragment fragment;
    public final ZTextInputField inputField;
    public final ZTextView hintView;

    public AddMoneyAmountWatcher(WalletRechargeFragment fragment, ZTextInputField inputField, ZTextView hintView) {
        this.inputField = inputField;
        this.fragment = fragment;
        this.hintView = hintView;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(s) && s.toString().trim().length() > 0
                && !s.equals(".")) {
            // Strip leading zeros
            if (s.toString().startsWith("0")) {
                // Removes every leading zero, e.g. "0050" becomes "50" and "000" becomes "".
                // Setting it back on the field runs this watcher again, so an all-zero entry ends
                // in the empty branch below.
                String modifiedString = s.toString().replaceFirst("^0+", "");
                inputField.getEditText().setText(modifiedString);
            }

            double enteredAmount;
            try {
                // Text that is not a number, such as a lone "." or "1.2.3", lands in the catch. It
                // stores 0 and shows the minimum hint, then returns before the tracking call, so
                // no event is logged for it.
                enteredAmount = Double.parseDouble(s.toString().trim());
            } catch (NumberFormatException e) {
                showMinAmountHint();
                fragment.updatePayButton();
                return;
            }

            // The minimum hint appears only when a recharge method type is set, for any amount, as
            // when the page opens; it replaces an earlier maximum hint. Without one, the hint is
            // hidden, as a chip tap does. A low amount is still stored.
            if (fragment.rechargeMethodType != null && fragment.rechargeMethodType.length() > 0) {
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(fragment.activity.getApplicationContext().getResources().getString(
                        R.string.renamedpayment_min_recharge_amount, PaymentUtils
                                .formatAmount(fragment.wallet.getWallet_currency(),
                                        fragment.minRechargeAmount,
                                        fragment.wallet.isCurrencySuffix())));
            } else {
                hintView.setVisibility(View.GONE);
            }

            // Over the cap the field is rewritten with the whole-number maximum, e.g. a maximum of
            // 10000 and an entry of 12500 leave "10000". The int cast drops any fraction of the
            // maximum from the text only.
            if (enteredAmount > fragment.wallet.getMaxRechargeAmount()) {
                enteredAmount = fragment.wallet.getMaxRechargeAmount();
                inputField.getEditText().setText(String.valueOf((int) enteredAmount));
                hintView.setVisibility(View.VISIBLE);
                hintView.setText(fragment.activity.getApplicationContext().getResources().getString(
                        R.string.renamedpayment_max_recharge_amount, PaymentUtils
                                .formatAmountWhole(fragment.wallet.getWallet_currency(),
                                        fragment.wallet.getMaxRechargeAmount(),
                                        fragment.wallet.isCurrencySuffix())));

            }
            fragment.amount = enteredAmount;
        } else {
            // Empty or whitespace-only text resets the stored amount to 0.
            showMinAmountHint();
        }
        // Runs after the amount is settled, so the button state and the logged amount both reflect
        // the final value.
        fragment.updatePayButton();
        PaymentTrackingHelper2.trackEventWithDetails("SDKAddMoneyInWalletAmountEntered",
                String.valueOf(fragment.amount), fragment.wallet.getType());
    }

    /**
     * Clears the amount to 0 and shows the minimum amount in the wallet's currency, placed before
     * or after the number by the wallet's suffix flag.
     */
    public void showMinAmountHint() {
        fragment.amount = 0;
        hintView.setVisibility(View.VISIBLE);
        hintView.setText(fragment.activity.getApplicationContext().getResources().getString(
                R.string.renamedpayment_min_recharge_amount, PaymentUtils
                        .formatAmount(fragment.wallet.getWallet_currency(),
                                fragment.minRechargeAmount,
                                fragment.wallet.isCurrencySuffix())));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
