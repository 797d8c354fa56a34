/*
 * Tracks the cancellation request's status on the dialog that asked for it: loading shows the
 * loader, while success and error alike hide it, dismiss the dialog and send the activity back.
 * Other statuses do nothing.
 */
package payments.zomato.paymentkit.webview;

import android.view.View;

import androidx.lifecycle.Observer;

import payments.zomato.network.Resource;
import payments.zomato.ui.android.dialogs.CustomDialog;

public final class CancelResultObserver implements Observer {
    public final PaymentWebviewActivity activity;
    public final CustomDialog dialog;

    public CancelResultObserver(PaymentWebviewActivity paymentWebviewActivity, CustomDialog customDialog) {
        this.activity = paymentWebviewActivity;
        this.dialog = customDialog;
    }

    @Override
    public final void onChanged(Object value) {
        // The cast assumes every observed value is a Resource; any other type throws
        // ClassCastException.
        Resource resource = (Resource) value;
        switch (resource.getStatus()) {
            case LOADING:
                this.dialog.views.loader.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
            case ERROR:
                this.dialog.views.loader.setVisibility(View.GONE);
                this.dialog.dismiss();
                this.activity.onBackPressed();
                break;
            default:
                break;
        }
    }
}
