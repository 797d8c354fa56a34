/*
 * Handles taps on the quick-amount chips of the wallet-recharge screen. Each tap adds the chip's
 * amount to the fragment's running amount rather than replacing it. It then caps the sum at the
 * wallet's maximum, updates the hint and refreshes the pay button. Finally it writes the
 * whole-number amount into the input field with the cursor at its end.
 */
package payments.zomato.paymentkit.wallets;

import android.view.View;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import payments.zomato.paymentkit.common.PaymentUtils;
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2;

public final class AmountChipClickListener implements View.OnClickListener {
    public final WalletRechargeFragment fragment;
    public final ZButton amountChip;
    public final ZTextView hintView;
    public final ZTextInputField inputField;

    public AmountChipClickListener(WalletRechargeFragment fragment, ZButton amountChip, ZTextView hintView, ZTextInputField inputField) {
        this.amountChip = amountChip;
        this.fragment = fragment;
        this.hintView = hintView;
        this.inputField = inputField;
    }

    @Override
    public void onClick(View v) {
        // The chip's tag holds its position, which selects the amount to add
        int pos = (Integer) amountChip.getTag();
        // The tag must be an Integer. Positions 0 to 3 add 100, 500, 1000 and 2000; any other
        // position adds nothing but still runs the cap and field update below.
        if (pos == 0) {
            fragment.amount = fragment.amount + 100;
            PaymentTrackingHelper2.trackEventWithDetails("SDKAddMoneyInWalletAmountTapped",
                    String.valueOf(100), fragment.wallet.getType());
        } else if (pos == 1) {
            fragment.amount = fragment.amount + 500;
            PaymentTrackingHelper2.trackEventWithDetails("SDKAddMoneyInWalletAmountTapped",
                    String.valueOf(500), fragment.wallet.getType());
        } else if (pos == 2) {
            fragment.amount = fragment.amount + 1000;
            PaymentTrackingHelper2.trackEventWithDetails("SDKAddMoneyInWalletAmountTapped",
                    String.valueOf(1000), fragment.wallet.getType());
        } else if (pos == 3) {
            fragment.amount = fragment.amount + 2000;
            PaymentTrackingHelper2.trackEventWithDetails("SDKAddMoneyInWalletAmountTapped",
                    String.valueOf(2000), fragment.wallet.getType());
        }

        // E.g. with a maximum of 10000, an amount of 9600 plus the 500 chip gives 10100, which is
        // cut to 10000. The int cast also drops any fraction of the maximum.
        if (fragment.amount > fragment.wallet.getMaxRechargeAmount()) {
            fragment.amount = (int) fragment.wallet.getMaxRechargeAmount();
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(fragment.activity.getApplicationContext().getResources().getString(
                    R.string.renamedpayment_max_recharge_amount, PaymentUtils
                            .formatAmountWhole(fragment.wallet.getWallet_currency(),
                                    fragment.wallet.getMaxRechargeAmount(),
                                    fragment.wallet.isCurrencySuffix())));
        } else if (fragment.rechargeMethodType == null ||
                fragment.rechargeMethodType.length() == 0) {
            // Below the cap, the hint is hidden only when no recharge method type is set;
            // otherwise whatever hint was showing stays.
            hintView.setVisibility(View.GONE);
        }
        fragment.updatePayButton();
        // The int cast truncates a fractional amount in the text, e.g. 250.75 shows as "250",
        // while fragment.amount keeps 250.75.
        inputField.getEditText().setText(String.valueOf((int) fragment.amount));
        inputField.getEditText().setSelection(inputField.getEditText().length());
    }
}
