/*
 * Network callback for the resend-OTP request. A transport failure sets result code 997 on the
 * host activity and finishes it, which closes the linking screen. Any HTTP response, successful or
 * not, is ignored.
 */
package payments.zomato.paymentkit.wallets;

import payments.zomato.paymentkit.network.NetworkCallback;
import retrofit2.Response;

/**
 * Listen to events when resend otp is triggered.
 */
public final class OtpResendCallback extends NetworkCallback<Void> {

    public final LinkWalletFragment screen;

    public OtpResendCallback(LinkWalletFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(retrofit2.Call<Void> call, Throwable t) {
        // Uses the same 997 result code as OtpConfirmCallback's failure path, so both network
        // failures end the screen the same way.
        final LinkWalletFragment safeCapture = screen;
        safeCapture.hostActivity.setResult(997);
        safeCapture.hostActivity.finish();
    }

    @Override
    public void onResponse(retrofit2.Call<Void> call, Response<Void> response) {
        // no handling required
    }
}
