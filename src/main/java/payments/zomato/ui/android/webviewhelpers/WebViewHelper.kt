/*
 * Declares an empty class with an empty companion object.
 */
package payments.zomato.ui.android.webviewhelpers

class WebViewHelper {
    companion object {}
}
