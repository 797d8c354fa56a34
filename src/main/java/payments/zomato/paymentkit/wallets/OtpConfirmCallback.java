package payments.zomato.paymentkit.wallets;

import android.widget.Toast;

import com.application.zomato.R;

import payments.zomato.paymentkit.network.NetworkCallback;
import retrofit2.Response;

/**
 * Listen to events when the otp is confirmed by the user.
 */
public final class OtpConfirmCallback extends NetworkCallback<Void> {

    public final LinkWalletFragment screen;

    public OtpConfirmCallback(LinkWalletFragment screen) {
        this.screen = screen;
    }

    @Override
    public void onFailure(retrofit2.Call<Void> call, Throwable t) {
        final LinkWalletFragment safeCapture = screen;
        // On any failure the host activity is finished with result 997.
        safeCapture.hostActivity.setResult(997);
        safeCapture.hostActivity.finish();
    }

    @Override
    public void onResponse(retrofit2.Call<Void> call, Response<Void> response) {
        // When this check is false, such as for a wrong OTP, a message is shown and the screen
        // stays open so the code can be typed again.
        if (response.isSuccessful()) {

            // Success
            final LinkWalletFragment safeCapture = screen;
            // Result 999 marks success for the caller of the host activity.
            safeCapture.hostActivity.setResult(999);
            safeCapture.hostActivity.finish();
        } else {
            Toast.makeText(screen.hostActivity, R.string.payments_generic_error_message, Toast.LENGTH_SHORT).show();
        }
    }
}
