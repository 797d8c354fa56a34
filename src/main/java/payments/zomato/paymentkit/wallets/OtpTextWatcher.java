/*
 * Keeps the fragment's secondaryButton enabled only while the OTP field holds non-blank text,
 * checking again after each edit. The other two TextWatcher hooks do nothing.
 */
package payments.zomato.paymentkit.wallets;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * For listening to events when the user types or deletes the otp from the otpInputField.
 */
public final class OtpTextWatcher implements TextWatcher {

    public final LinkWalletFragment screen;

    public OtpTextWatcher(LinkWalletFragment screen) {
        this.screen = screen;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        final LinkWalletFragment safeCapture = screen;
        // The trimmed length decides, so "  " disables the button and "12" enables it. Clickable
        // and enabled are set together so the button's look and its touch handling change in step.
        if (safeCapture.otpInputField.getInputEditText().getText().toString().trim().length() > 0) {
            // Clickable
            safeCapture.secondaryButton.setClickable(true);
            safeCapture.secondaryButton.setEnabled(true);
        } else {
            // Disabled
            safeCapture.secondaryButton.setClickable(false);
            safeCapture.secondaryButton.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Do nothing
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Do nothing
    }

}
