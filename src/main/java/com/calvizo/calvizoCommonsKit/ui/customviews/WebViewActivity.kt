/*
 * Shows a web page in a WebView, taking its address from a WebViewActivityModel passed in the
 * intent extras under "model". initViews sets up the WebView once the binding is inflated. Back
 * presses step back through the page's own history before the activity closes.
 */
package com.calvizo.calvizoCommonsKit.ui.customviews

import android.view.LayoutInflater
import android.webkit.WebViewClient
import com.calvizo.calvizoCommonsKit.base.ui.activity.ViewBindingActivity
import com.calvizo.calvizoCommonsKit.databinding.QdActivityWebViewBinding
import com.calvizo.calvizoCommonsKit.models.base.QDPageModel
import java.io.Serializable

class WebViewActivity : ViewBindingActivity<QdActivityWebViewBinding>() {

  companion object {}

  override fun createViewBindingInflater(): (LayoutInflater) -> QdActivityWebViewBinding =
    QdActivityWebViewBinding::inflate

  /**
   * Serializable so it can travel in the intent extras that initViews reads; clazz names this
   * activity as the page to open.
   */
  data class WebViewActivityModel(val url: String? = null) :
      Serializable, QDPageModel {
    override val clazz: Class<*>
      get() = WebViewActivity::class.java
  }

  override fun initViews() {
    binding.webView.webViewClient = WebViewClient()
    // If the extra is missing or the url is null, an empty string is loaded.
    val model = intent.extras?.getSerializable("model") as WebViewActivityModel?
    binding.webView.loadUrl(model?.url.orEmpty())
    binding.webView.settings.javaScriptEnabled = true
    binding.webView.settings.setSupportZoom(true)
  }

  override fun onBackPressed() {
    if (binding.webView.canGoBack()) {
      binding.webView.goBack()
    } else {
      super.onBackPressed()
    }
  }
}
