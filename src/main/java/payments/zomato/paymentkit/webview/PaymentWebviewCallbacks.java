/*
 * Callbacks for a payment web view: close, page finished, URL override check and change.
 */
package payments.zomato.paymentkit.webview;

public interface PaymentWebviewCallbacks {
    void onClose();

    void onPageFinished();

    boolean shouldOverrideUrl(String url);

    void onUrlChanged(String url);
}
