/*
 * Handles the two buttons of the cancel-payment confirmation dialog. Confirming logs an event,
 * marks the activity to skip its back dialog and, when a track id exists, sends a
 * user-cancellation request whose status CancelResultObserver handles; with no track id, or if
 * starting the request throws, it hides the loader, dismisses the dialog and goes back at once.
 * Declining logs an event and only dismisses the dialog.
 */
package payments.zomato.paymentkit.webview;

import android.view.View;

import payments.zomato.paymentkit.cancellation.CancelPaymentViewModel;
import payments.zomato.paymentkit.cancellation.CancelRequest;
import payments.zomato.paymentkit.common.PaymentSdkState;
import payments.zomato.ui.android.dialogs.CustomDialog;

public final class PaymentWebviewCancelListener implements CustomDialog.DialogListener {
    public final PaymentWebviewActivity activity;

    public PaymentWebviewCancelListener(PaymentWebviewActivity paymentWebviewActivity) {
        this.activity = paymentWebviewActivity;
    }

    @Override
    public final void onPositiveClick(CustomDialog customDialog) {
        PaymentWebviewActivity paymentWebviewActivity = this.activity;
        paymentWebviewActivity.trackEvent("SDKPaymentMethodWebViewCancelConfirmed", paymentWebviewActivity.amount);
        // Set before any exit path, so every onBackPressed call that follows sees the flag already
        // set.
        this.activity.skipBackDialog = true;
        // A null, empty or whitespace-only track id skips the request; for example a track id of
        // two spaces trims to length 0.
        if (this.activity.trackId == null || this.activity.trackId.trim().length() <= 0) {
            customDialog.views.loader.setVisibility(View.GONE);
            customDialog.dismiss();
            this.activity.onBackPressed();
            return;
        }
        try {
            CancelPaymentViewModel cancelPaymentViewModel = new CancelPaymentViewModel(new CancelRequest(this.activity.trackId, "user_cancellation"), PaymentSdkState.getPaymentService());
            // The activity is the lifecycle owner, so results are delivered only while it is
            // active; the observer then closes the dialog and goes back.
            cancelPaymentViewModel.resultObservable.observe(this.activity, new CancelResultObserver(this.activity, customDialog));
            cancelPaymentViewModel.cancelPayment();
        } catch (Exception unused) {
            customDialog.views.loader.setVisibility(View.GONE);
            customDialog.dismiss();
            this.activity.onBackPressed();
        }
    }

    @Override
    public final void onNegativeClick(CustomDialog customDialog) {
        PaymentWebviewActivity paymentWebviewActivity = this.activity;
        paymentWebviewActivity.trackEvent("SDKPaymentMethodWebViewCancelDeclined", paymentWebviewActivity.amount);
        customDialog.dismiss();
    }
}
