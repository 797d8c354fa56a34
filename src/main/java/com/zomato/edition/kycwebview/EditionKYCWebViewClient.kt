/*
 * Follows page loads in the verification WebView and turns them into activity actions. Every page
 * start shows the loader and restarts the popup countdown from full length. When a started URL
 * contains the listen URL, the flow ends. On status=success with a deeplink, it hands off to the
 * verification listener; otherwise it toasts the message. Either way it finishes the activity.
 */
package com.zomato.edition.kycwebview

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.application.zomato.R
import com.zomato.library.editiontsp.EditionDialogHelper

class EditionKYCWebViewClient(
    private val activity: EditionKYCWebViewActivity
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        EditionKYCWebViewActivity.setOverlayLoading(activity, false)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        EditionKYCWebViewActivity.setOverlayLoading(activity, true)
        // Cancel before start so each navigation resets the countdown instead of leaving an
        // earlier one running.
        activity.countDownTimer?.cancel()
        activity.countDownTimer?.start()
        val stringUri = url ?: return
        Uri.parse(stringUri)?.run {
            // Reaching the listen URL means the verification flow is over
            if (toString().contains(activity.viewModel.listenUrl, false)) {
                val status = getQueryParameter("status")
                val message = getQueryParameter("message")
                val deeplink = getQueryParameter("deeplink")
                // For example, "...?status=failed&message=Try%20again" skips the deeplink branch
                // and shows "Try again" as a toast.
                if (status == "success") {
                    deeplink?.let {
                        EditionDialogHelper.verificationListener
                            ?.openKycWebView(activity, it)
                    }
                } else {
                    message?.let {
                        Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
                    }
                }
                // Runs for success and failure alike, and also when the needed deeplink or message
                // parameter is absent.
                activity.finish()
            }
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        EditionKYCWebViewActivity.setOverlayLoading(activity, false)
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // WebViewClient's default handling cancels the load, so the page never continues past the
        // certificate error.
        super.onReceivedSslError(view, handler, error)
        activity.run {
            EditionKYCWebViewActivity.setOverlayLoading(this, false)
            Toast.makeText(this, getString(R.string.ERROR), Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
