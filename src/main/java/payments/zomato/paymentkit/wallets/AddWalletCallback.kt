/*
 * Handles the add-wallet network reply for a LinkWalletFragment and decides the next screen. A
 * failed or empty reply goes to onFailure, which finishes the host activity with an error toast.
 * On a "success" status, one wallet type opens PaymentWebviewActivity with checkout and response
 * URLs. Another opens a Custom Tab after building a PKCE code verifier and challenge. Every other
 * wallet either returns the linked wallet right away or shows the OTP page. Any other status
 * removes the fragment and shows the server message. Every path first checks that the fragment is
 * still added, because the reply can arrive after it has been detached.
 */
package payments.zomato.paymentkit.wallets

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.application.zomato.R
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import payments.zomato.paymentkit.network.NetworkCallback
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import payments.zomato.paymentkit.webview.PaymentWebviewActivity
import retrofit2.Call
import retrofit2.Response

class AddWalletCallback(val fragment: LinkWalletFragment) :
    NetworkCallback<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?>() {

    /**
     * Runs only while the fragment is added, since the fragment's views and host activity are
     * used. It also serves as the shared error path for onResponse, which calls it with a null
     * throwable.
     */
    override fun onFailure(
        call: Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?>,
        throwable: Throwable?
    ) {
        if (fragment.isAdded) {
            fragment.showDataContainer()
            fragment.hostActivity.finish()
            Toast.makeText(
                fragment.hostActivity,
                fragment.hostActivity.getText(R.string.renamederror_try_again),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onResponse(
        call: Call<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?>,
        response: Response<GSONGenericAddWalletResponse.GsonGenericAddWalletResponseContainer?>
    ) {
        if (!fragment.isAdded) {
            return
        }
        // A non-2xx HTTP status or a missing body is handled exactly like a network failure.
        if (!response.raw().isSuccessful || response.body() == null) {
            onFailure(call, null)
        } else {
            val addWalletResponse = response.body()!!.addWalletResponse
            val status = addWalletResponse.status
            val message = addWalletResponse.message
            // authReferenceId is stored before any branching, so the OTP check further down reads
            // the value from this reply.
            fragment.authReferenceId = addWalletResponse.authReferenceId
            val z_wallet = addWalletResponse.zWallet
            val skipOtpVerification = addWalletResponse.getSkipOtpVerification()
            val addWalletInfo = addWalletResponse.addWalletInfo
            // When status is null nothing else happens: no screen change, no toast, no tracking.
            if (status != null) {
                PaymentTrackingHelper2.trackBasicEvent("SDKAddWalletSuccess")
                if (status == "success") {

                    // Both URLs are always put into the bundle, with null replaced by an empty
                    // string. The zoomed-out flag is copied as given.
                    if ("dana" == fragment.walletType && addWalletInfo != null) {
                        val bundle = Bundle()
                        if (addWalletInfo.checkoutUrl != null) {
                            bundle.putString("checkout_url", addWalletInfo.checkoutUrl)
                        } else {
                            bundle.putString("checkout_url", "")
                        }
                        if (addWalletInfo.responseUrl != null) {
                            bundle.putString("response_url", addWalletInfo.responseUrl)
                        } else {
                            bundle.putString("response_url", "")
                        }
                        bundle.putBoolean(
                            "activate_zoomed_out_view",
                            addWalletInfo.isActivateZoomedOutView
                        )
                        val intent = Intent(fragment.activity, PaymentWebviewActivity::class.java)
                        intent.putExtras(bundle)
                        // The fragment's onActivityResult receives the web view's result under
                        // request code 100. Returning here skips the OTP and linked-wallet steps.
                        fragment.startActivityForResult(intent, 100)
                        return
                    }

                    if ("amazon_pay" == fragment.walletType) {
                        val builder: CustomTabsIntent.Builder =
                            CustomTabsIntent.Builder() // create customtab intent using customIntent Builder
                        builder.setToolbarColor(
                            fragment.hostActivity.applicationContext.resources.getColor(
                                R.color.sushi_white
                            )
                        )
                        builder.setShowTitle(true)
                        val customTabIntent = builder.build()
                        // A fresh holder is created for each attempt, so the verifier stored on
                        // the fragment always matches the challenge sent in this launch.
                        fragment.authData = CodeVerifierHolder()
                        // PKCE: random code verifier and its SHA-256, URL-safe Base64 challenge
                        val secureRandom = SecureRandom()
                        // Each of the 66 characters is drawn with nextInt(66), which covers
                        // indices 0 to 65 of the 66-character alphabet below, so every index is
                        // valid.
                        val code_verifier = (1..66).map {
                            secureRandom.nextInt(66)
                        }.map {
                            "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ~-_."[it]
                        }.joinToString("")

                        fragment.authData!!.codeVerifier = code_verifier
                        var digest: ByteArray? = null
                        try {
                            val messageDigest = MessageDigest.getInstance("SHA-256")
                            if (messageDigest != null) {
                                val defaultCharset = Charset.defaultCharset()
                                digest =
                                    messageDigest.digest(code_verifier.toByteArray(defaultCharset))
                            }
                        } catch (ignored: NoSuchAlgorithmException) {

                        }

                        // A SHA-256 digest is 32 bytes. Base64.DEFAULT encodes it as 43
                        // characters, one "=" pad and a trailing newline, and taking the part
                        // before "=" removes both, leaving 43 characters. The replacements below
                        // then switch "+" and "/" to the URL-safe "-" and "_".
                        val code_challenge =
                            Base64.encodeToString(digest!!, Base64.DEFAULT).split("=")[0]

                        val customTabIntentRedirect =
                            amazonpay.silentpay.b.a(
                                fragment.activity,
                                customTabIntent,
                                code_challenge.replace('+', '-').replace('/', '_')
                            )

                        // The fragment receives this flow's result under request code 101.
                        fragment.startActivityForResult(
                            customTabIntentRedirect,
                            101
                        )
                        return
                    }

                    // Reached only by other wallet types, or by the web-view wallet type when
                    // addWalletInfo is null.
                    fragment.showDataContainer()
                    // The wallet is returned directly only when the reply includes it and also
                    // allows skipping OTP. Otherwise the OTP page needs a non-empty
                    // authReferenceId, and without one the data container stays visible with
                    // nothing else shown.
                    if (z_wallet != null && skipOtpVerification) {
                        LinkWalletFragment.returnLinkedWallet(fragment, z_wallet)
                        return
                    }
                    if (!TextUtils.isEmpty(fragment.authReferenceId)) {
                        fragment.showOtpPage()
                    }
                } else {
                    // The server's message is preferred, with the generic retry string used when
                    // it is empty. The tracking event still receives the original message.
                    var toastMessage = message
                    if (TextUtils.isEmpty(message)) {
                        toastMessage =
                            fragment.hostActivity.applicationContext.resources.getString(R.string.renamederror_try_again)
                    }
                    PaymentTrackingHelper2.trackEventWithData(
                        "SDKAddWalletFailure",
                        message
                    )
                    // commitNowAllowingStateLoss needs API 24 (N), so older devices use the
                    // asynchronous commitAllowingStateLoss. In both cases a commit after state is
                    // saved does not throw.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        fragment.fragmentManager.beginTransaction().remove(fragment)
                            .commitNowAllowingStateLoss()
                    } else {
                        fragment.fragmentManager.beginTransaction().remove(fragment)
                            .commitAllowingStateLoss()
                    }
                    Toast.makeText(
                        fragment.hostActivity,
                        toastMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                    // The host activity is closed for the Custom Tab wallet type or when it was
                    // launched with a WALLET_PHONE_NO extra. Otherwise the user stays on it after
                    // the fragment is removed.
                    if ("amazon_pay" == fragment.walletType || fragment.hostActivity.intent.extras!!.containsKey(
                            "WALLET_PHONE_NO"
                        )
                    ) {
                        fragment.hostActivity.finish()
                    }
                }
            }
        }
    }
}
