/*
 * Handles the resend-OTP tap and first logs a tracking event. When otpShownDirectly is set, it
 * posts track_id and the current OTP field text to resendWalletOtp and hands the reply to
 * OtpResendCallback. Otherwise it asks the fragment to requestOtp. In both branches the fragment's
 * resend timer is started afterwards.
 */
package payments.zomato.paymentkit.wallets;

import android.view.View;

import okhttp3.FormBody;
import payments.zomato.paymentkit.common.PaymentSdkState;
import payments.zomato.paymentkit.paymentszomato.utils.PaymentFactories;
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2;

/**
 * For listening to click events on the resend otp button.
 */
public final class ResendOtpClickListener implements View.OnClickListener {

    public final LinkWalletFragment screen;

    public ResendOtpClickListener(LinkWalletFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        PaymentTrackingHelper2.trackBasicEvent("SDKWalletLinkingResendOTP");

        final LinkWalletFragment safeCapture = screen;
        boolean braggoFlow = safeCapture.otpShownDirectly;
        if (braggoFlow) {

            FormBody.Builder reqBuilder = new FormBody.Builder();
            PaymentFactories.addNonBlankHeader(reqBuilder, "track_id", safeCapture.trackId);
            // Sends whatever the field holds at the moment of the tap, which may be a partly typed
            // code.
            PaymentFactories.addNonBlankHeader(reqBuilder, "otp", safeCapture.otpInputField.getInputEditText().getText().toString());
            PaymentSdkState.getPaymentService().resendWalletOtp(reqBuilder.build())
                    .enqueue(new OtpResendCallback(safeCapture));
        } else {

            // for other wallets
            safeCapture.requestOtp();
        }

        // Runs right after the request is queued rather than when it answers, so the timer starts
        // even if the call later fails.
        safeCapture.startResendTimer();
    }
}
