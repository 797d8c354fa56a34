package payments.zomato.paymentkit.webview

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView

import com.google.gson.Gson

import java.lang.ref.WeakReference

class UpiAppsBridge(
    context: Context?,
    webView: WebView) {

    private val contextRef: WeakReference<Context>
    val webViewRef: WeakReference<WebView>
    private val resolveInfoByPackage = HashMap<String, ResolveInfo>()

    init {
        contextRef = WeakReference(context)
        webViewRef = WeakReference(webView)
    }

    fun getUpiAppsJson(): String {
        // Stays empty when the context is not an Activity, or when the activity is finishing or
        // destroyed.
        var result = ""
        contextRef.get()
                .let {
                    if (it is Activity) {
                        it
                    } else {
                        null
                    }
                }
                ?.let {
                    if (it.isFinishing || it.isDestroyed) {
                        null
                    } else {
                        it
                    }
                }
                ?.let { activity ->
                    val gson = Gson()
                    val upiAppHashMap = HashMap<String, String>()
                    val uri = Uri.Builder().scheme("upi").authority("pay").build()

                    val intent = Intent().apply {
                        action = Intent.ACTION_VIEW
                        data = Uri.parse(uri.toString())
                    }
                    val packageManager = activity.packageManager
                    val qeAppList = packageManager.queryIntentActivities(intent, 0)
                    for (resolveInfo in qeAppList) {
                        val humanReadableName = resolveInfo.loadLabel(packageManager).toString()
                        val packageName = resolveInfo.activityInfo.packageName
                        // Keyed by label, so when two apps share a label only the last package
                        // found is kept.
                        upiAppHashMap[humanReadableName] = packageName
                        resolveInfoByPackage[resolveInfo.activityInfo.packageName] = resolveInfo
                    }
                    result = gson.toJson(upiAppHashMap)
                }
        return result
    }

    @Suppress("unused")
    @JavascriptInterface
    @Synchronized
    fun inVokeUpiFlow(data: String) {
        contextRef.get()?.let {
            // JavaScript interface calls arrive on a background thread, so the URL load is posted
            // to the WebView's thread, and the reference is read again inside the posted block.
            val js = "javascript:window.upiIntent.setUpiIntentApps('${getUpiAppsJson()}')"
            val webView = webViewRef.get()
            webView?.post { webViewRef.get()?.loadUrl(js) }
        }
    }

    @Suppress("unused")
    @JavascriptInterface
    @Synchronized
    fun upiAppClicked(packageName: String, deeplink: String) {
        contextRef.get()
                .let {
                    if (it is Activity) {
                        it
                    } else {
                        null
                    }
                }
                ?.let {
                    if (it.isFinishing || it.isDestroyed) {
                        null
                    } else {
                        it
                    }
                }
                ?.let { activity ->
                    // Launch the chosen UPI app with the deeplink
                    val intent = Intent(Intent.ACTION_VIEW)
                    // The cache is empty until inVokeUpiFlow has run, and a package missing from
                    // it is ignored.
                    if (!resolveInfoByPackage.isEmpty()) {
                        val resolveInfo = resolveInfoByPackage[packageName]
                        resolveInfo?.let {
                            val applicationInfo = it.activityInfo
                            // An explicit component targets exactly the app that was picked, and
                            // the deeplink from the page becomes the intent data.
                            val component = ComponentName(applicationInfo.applicationInfo.packageName, applicationInfo.name)
                            Uri.Builder().scheme("upi").authority("pay")
                            val uriBuilder = Uri.parse(deeplink).buildUpon()

                            intent.data = Uri.parse(uriBuilder.toString())
                            intent.component = component
                            // This is the same code 105 that PaymentWebview checks before sending
                            // the app's result back to the page.
                            activity.startActivityForResult(intent, UPI_APP_REQUEST_CODE)
                        }
                    }
                }
    }

    companion object {
        private const val UPI_APP_REQUEST_CODE = 105
    }
}
