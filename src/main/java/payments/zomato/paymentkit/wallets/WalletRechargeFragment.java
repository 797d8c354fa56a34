/*
 * Runs a screen where the user picks an amount to add to a wallet. onActivityCreated reads the
 * wallet, the method type and the minimum from the fragment arguments, rounds the minimum up and
 * uses it as the starting amount in both the input field and the description text. A text watcher
 * and a row of preset-amount chip buttons share the amount field with this fragment, and
 * updatePayButton enables the pay button only when that amount is valid. Pay taps go to
 * AddMoneyProceedClickListener, and results that come back under request code 910 are handled in
 * onActivityResult, which either finishes the host activity with OK or shows a message dialog.
 */
package payments.zomato.paymentkit.wallets;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZTextView;
import com.zomato.ui.atomiclib.molecules.ZTextInputField;

import java.util.ArrayList;

import payments.zomato.atoms.PaymentsButtonWithLoader;
import payments.zomato.paymentkit.base.BaseActivity;
import payments.zomato.paymentkit.common.PaymentUtils;
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2;
import payments.zomato.ui.android.dialogs.CustomDialog;
import payments.zomato.ui.android.fragments.BaseFragment2;
import payments.zomato.ui.android.utils.KeyboardUtils;

public final class WalletRechargeFragment extends BaseFragment2 {
    public Bundle arguments;
    public PaymentsButtonWithLoader payButton;
    public View rootView;
    public boolean destroyed = false;
    public BaseActivity activity;
    public String rechargeMethodType;
    /**
     * Starts at 0. The arguments may overwrite it twice before it is rounded up in
     * onActivityCreated.
     */
    public double minRechargeAmount = 0;
    /**
     * The amount being recharged. It starts equal to the rounded minimum and is what
     * updatePayButton and the tracking events read.
     */
    public double amount;
    /**
     * Read from the "wallet" argument. The methods here dereference it without a null check, so
     * the arguments must carry it.
     */
    public ZWallet wallet;

    @Override
    public final void onBackTapped() {
        PaymentTrackingHelper2.trackEventWithDetails("SDKAddMoneyInWalletBackTapped", String.valueOf(this.amount), this.wallet.getType());
    }

    public final void updatePayButton() {
        // The button is enabled only for a nonzero amount at or above the minimum. With a minimum
        // of 50, 49 is disabled and 50 is enabled. With a minimum of 0, an amount of 0 is still
        // disabled.
        if (this.amount < this.minRechargeAmount || this.amount == 0) {
            this.payButton.setEnabled(false);
        } else {
            this.payButton.setEnabled(true);
        }
    }

    /**
     * Shows a dialog with one OK button. When finishOnOk is true, tapping OK also finishes the host
     * activity.
     */
    public final void showMessageDialog(String message, final boolean finishOnOk) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this.activity);
        builder.message = message;
        builder.positiveText = getResources().getString(R.string.renamedok);
        // Only a positive text is set, so the negative callback does nothing.
        builder.listener = new CustomDialog.DialogListener() {
            @Override
            public void onNegativeClick(CustomDialog zDialog) {
            }

            @Override
            public void onPositiveClick(CustomDialog zDialog) {
                zDialog.dismiss();
                if (finishOnOk) {
                    // Finishing the host activity also takes this fragment with it.
                    WalletRechargeFragment.this.activity.finish();
                }
            }
        };
        builder.create();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.activity = (BaseActivity) getActivity();
        this.rootView = getView();
        Bundle fragmentArguments = getArguments();
        this.arguments = fragmentArguments;
        // Without arguments, minRechargeAmount and amount stay at 0 and wallet is not set.
        if (fragmentArguments != null) {
            if (fragmentArguments.containsKey("recharge_method_type")) {
                this.rechargeMethodType = this.arguments.getString("recharge_method_type");
            }
            if (this.arguments.containsKey("recharge_amount")) {
                this.minRechargeAmount = this.arguments.getDouble("recharge_amount");
            }
            if (this.arguments.containsKey("wallet")) {
                this.wallet = (ZWallet) this.arguments.getSerializable("wallet");
            }
            // min_recharge_amount replaces the recharge_amount value only when additional_recharge
            // is also present.
            if (this.arguments.containsKey("additional_recharge")) {
                this.arguments.getInt("additional_recharge", 0);
                if (this.arguments.containsKey("min_recharge_amount")) {
                    this.minRechargeAmount = this.arguments.getDouble("min_recharge_amount", 0.0d);
                }
            }
            this.arguments.getString("source", "");
            // Rounding up keeps the minimum a whole amount. For example, 49.2 becomes 50.0. Since
            // amount starts at this value, the pay button starts enabled unless the minimum is 0.
            double roundedMinimum = Math.ceil(this.minRechargeAmount);
            this.minRechargeAmount = roundedMinimum;
            this.amount = roundedMinimum;
        }
        this.activity.setToolbarTitle(getResources().getString(R.string.renamedpayment_wallet_recharge, this.wallet.getDisplayText()));
        ZTextView zTextView = (ZTextView) this.rootView.findViewById(R.id.renamedwallet_recharge_page_desc);
        zTextView.setText(getResources().getString(R.string.renamedpayment_min_recharge_amount, PaymentUtils.formatAmount(this.wallet.getWallet_currency(), Double.valueOf(this.minRechargeAmount), this.wallet.isCurrencySuffix())));
        ZTextInputField zTextInputField = (ZTextInputField) this.rootView.findViewById(R.id.renamedwallet_recharge_amount);
        // The field is pre-filled with the minimum at two decimals. Moving the cursor to the end
        // makes typing append to it.
        zTextInputField.getEditText().setText(PaymentUtils.formatTwoDecimals(Double.valueOf(this.minRechargeAmount)));
        zTextInputField.getEditText().setSelection(zTextInputField.getEditText().length());
        String methodType = this.rechargeMethodType;
        // The description is made visible and set again only when a non-empty method type was
        // passed.
        if (methodType != null && methodType.length() > 0) {
            zTextView.setVisibility(View.VISIBLE);
            zTextView.setText(getResources().getString(R.string.renamedpayment_min_recharge_amount, PaymentUtils.formatAmount(this.wallet.getWallet_currency(), Double.valueOf(this.minRechargeAmount), this.wallet.isCurrencySuffix())));
        }
        // The watcher gets this fragment, the field and the description, so it can update them as
        // the user types.
        zTextInputField.getEditText().addTextChangedListener(new AddMoneyAmountWatcher(this, zTextInputField, zTextView));
        // The preset amounts come from string resources parsed with Double.valueOf. A resource
        // that is not numeric would throw NumberFormatException here.
        ArrayList arrayList = new ArrayList();
        arrayList.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_100)));
        arrayList.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_500)));
        arrayList.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_1000)));
        arrayList.add(Double.valueOf(getResources().getString(R.string.renamedpayment_recharge_2000)));
        LinearLayout linearLayout = (LinearLayout) this.rootView.findViewById(R.id.renamedwallet_recharge_add_amount_layout);
        // Clearing first means the row only ever holds the chips built below.
        linearLayout.removeAllViews();
        // A weight sum equal to the chip count, with weight 1 on each chip, gives four equal
        // widths.
        linearLayout.setWeightSum((float) arrayList.size());
        for (int index = 0; index < arrayList.size(); index++) {
            ZButton zButton = new ZButton(this.activity);
            zButton.setButtonType(1);
            zButton.setButtonColor(getResources().getColor(R.color.sushi_green_500));
            // The chips use the medium button text size, given in pixels so it is scaled only once.
            zButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sushi_textsize_300));
            // The tag records the chip's index into the preset list.
            zButton.setTag(Integer.valueOf(index));
            // Width 0 lets the weight decide the width.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1.0f;
            int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.sushi_spacing_micro);
            // Outer buttons get spacing only on their inner side
            if (index == 0) {
                layoutParams.setMargins(0, 0, dimensionPixelOffset, 0);
            } else if (index == arrayList.size() - 1) {
                layoutParams.setMargins(dimensionPixelOffset, 0, 0, 0);
            } else {
                layoutParams.setMargins(dimensionPixelOffset, 0, dimensionPixelOffset, 0);
            }
            zButton.setGravity(Gravity.CENTER);
            zButton.setLayoutParams(layoutParams);
            // The label is "+ " followed by the amount formatted as a whole number in the wallet's
            // currency, with the suffix placement the wallet specifies.
            zButton.setText("+ " + String.valueOf(PaymentUtils.formatAmountWhole(this.wallet.getWallet_currency(), (Double) arrayList.get(index), this.wallet.isCurrencySuffix())));
            // Each chip's listener gets the chip, the description and the field, so a tap can
            // change the entered amount.
            zButton.setOnClickListener(new AmountChipClickListener(this, zButton, zTextView, zTextInputField));
            linearLayout.addView(zButton);
        }
        this.payButton = (PaymentsButtonWithLoader) this.rootView.findViewById(R.id.renamedwallet_recharge_pay);
        this.payButton.setOnClickListener(new AddMoneyProceedClickListener(this));
        // This call must come after payButton is assigned, because updatePayButton dereferences
        // it.
        updatePayButton();
        // The loaded event records the starting amount, which equals the rounded minimum.
        PaymentTrackingHelper2.trackEventWithDetails("SDKAddMoneyInWalletLoaded", String.valueOf(this.amount), this.wallet.getType());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 910 are handled here. Result code 999 closes the flow with
        // RESULT_OK, while 998 and 997 leave this screen open behind a dialog.
        if (requestCode == 910) {
            if (resultCode == 999) {
                this.activity.setResult(Activity.RESULT_OK);
                this.activity.finish();
            } else if (resultCode == 998) {
                // finishOnOk is false, so the user stays on this screen to try again.
                showMessageDialog(this.activity.getApplicationContext().getResources().getString(R.string.renamedpayment_transaction_cancelled), false);
            } else if (resultCode == 997 && data != null && data.getExtras() != null && data.getExtras().containsKey("message")) {
                String message = data.getExtras().getString("message");
                if (!TextUtils.isEmpty(message)) {
                    showMessageDialog(message, false);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return layoutInflater.inflate(R.layout.renamedzpayments_wallet_recharge, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        // The keyboard is hidden before teardown so it does not stay open over the host activity.
        KeyboardUtils.hideKeyboard(this.activity);
        this.destroyed = true;
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
