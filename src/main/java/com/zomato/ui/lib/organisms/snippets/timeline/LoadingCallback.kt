/*
 * Swaps a button for a progress indicator while an API call action runs, and mirrors that loading
 * state into an optional LoadingAware listener. onStarted hides the button and shows progress.
 * onSuccess and onFailure both restore the button and hide progress, so the swap is undone
 * whatever the outcome.
 */
package com.zomato.ui.lib.organisms.snippets.timeline

import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.lib.data.interfaces.LoadingAware
import okhttp3.Request

class LoadingCallback(
    val button: ZButton,
    val progressView: ZProgressView,
    val loadingListener: LoadingAware?
) : ApiCallActionListener {
    override fun onSuccess(data: ApiCallActionResponse?) {
        loadingListener?.isLoading = false
        button.visibility = View.VISIBLE
        progressView.visibility = View.GONE
    }

    /**
     * Failure resets exactly what success resets; neither the response nor the request is
     * inspected.
     */
    override fun onFailure(data: ApiCallActionResponse?, error: Request?) {
        loadingListener?.isLoading = false
        button.visibility = View.VISIBLE
        progressView.visibility = View.GONE
    }

    override fun onStarted() {
        loadingListener?.isLoading = true
        button.visibility = View.GONE
        progressView.visibility = View.VISIBLE
    }
}
