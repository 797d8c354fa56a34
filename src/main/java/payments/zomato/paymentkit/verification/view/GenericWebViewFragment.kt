/*
 * Shows a web page whose URL arrives as an InstructionIM in the "init_model" argument. A loading
 * overlay covers the page until GenericWebViewClient hides it when the page finishes. JavaScript
 * and DOM storage are enabled and caching is off, so each visit fetches the page fresh.
 */
package payments.zomato.paymentkit.verification.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import androidx.fragment.app.Fragment
import com.application.zomato.R
import payments.zomato.molecules.PaymentsNoContentView
import payments.zomato.ui.android.wrapper.ObservableWebView
import java.io.Serializable

class GenericWebViewFragment : Fragment() {
    lateinit var fragmentView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragmentView = inflater.inflate(R.layout.renamedlayout_webview, container, false)
        return fragmentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val verificationOverlay = fragmentView.findViewById<PaymentsNoContentView>(R.id.renamedweb_view_overlay)
        verificationOverlay.visibility = View.VISIBLE

        val webView = fragmentView.findViewById<ObservableWebView>(R.id.renamedweb_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        val initModel = arguments?.getSerializable("init_model") as? InstructionIM
        // Without an InstructionIM argument nothing is loaded, so no page ever finishes and the
        // overlay stays shown.
        initModel?.let { webView.loadUrl(it.url) }
        webView.webViewClient = GenericWebViewClient(this)
    }

    /**
     * Serializable so it can travel in the fragment's argument bundle under "init_model".
     */
    class InstructionIM(val url: String) : Serializable

    companion object {}
}
