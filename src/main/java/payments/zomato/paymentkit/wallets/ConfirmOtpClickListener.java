/*
 * Handles a tap on the OTP confirm button of LinkWalletFragment: it hides the keyboard, logs a
 * tracking event, then checks the OTP field. When the OTP is non-blank and the fragment's
 * otpShownDirectly flag is set, it posts track_id and otp as a form body to confirmWalletOtp and
 * hands the reply to OtpConfirmCallback. When the flag is not set, it leaves the work to the
 * fragment's submitLinkWallet. A blank field only shows a short toast asking for the OTP.
 */
package payments.zomato.paymentkit.wallets;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.application.zomato.R;

import okhttp3.FormBody;
import payments.zomato.paymentkit.common.PaymentSdkState;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories;
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2;
import payments.zomato.ui.android.utils.KeyboardUtils;

/**
 * To listen to the events when the clicks the confirm otp button.
 */
public final class ConfirmOtpClickListener implements View.OnClickListener {

    /**
     * The fragment whose hostActivity, otpInputField, trackId and otpShownDirectly are read again
     * on every click, so each tap sees their current values.
     */
    public final LinkWalletFragment screen;

    public ConfirmOtpClickListener(LinkWalletFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard(screen.hostActivity);

        PaymentTrackingHelper2.trackBasicEvent("SDKWalletLinkingConfirmOTP");

        final LinkWalletFragment safeCapture = screen;
        // The text is trimmed only for this check, so "   " takes the toast branch while " 1234 "
        // passes; the untrimmed text is what is sent in the form body.
        if (safeCapture.otpInputField.getInputEditText().getText() != null && safeCapture.otpInputField.getInputEditText().getText().toString().trim().length() > 0) {

            boolean braggoFlow = safeCapture.otpShownDirectly;
            if (braggoFlow) {

                FormBody.Builder reqBuilder = new FormBody.Builder();
                PaymentFactories.addNonBlankHeader(reqBuilder, "track_id", safeCapture.trackId);
                PaymentFactories.addNonBlankHeader(reqBuilder, "otp", safeCapture.otpInputField.getInputEditText().getText().toString());

                PaymentSdkState.getPaymentService().confirmWalletOtp(reqBuilder.build())
                        .enqueue(new OtpConfirmCallback(safeCapture));
            } else {

                // for other wallets
                safeCapture.submitLinkWallet();
            }
        } else {
            // The toast text is looked up through the activity's application context.
            Context hostActivity = safeCapture.hostActivity;
            Toast.makeText(
                    hostActivity,
                    hostActivity.getApplicationContext()
                            .getResources()
                            .getString(R.string.renamedpayment_enter_otp_to_proceed),
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
