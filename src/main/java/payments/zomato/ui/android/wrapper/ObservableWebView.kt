package payments.zomato.ui.android.wrapper

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The payments web view, inflated from layouts (renamedlayout_webview). Callers use it as a plain
 * WebView: settings, loadUrl and a WebViewClient.
 */
class ObservableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr)
