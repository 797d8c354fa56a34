/*
 * One class serves as four different callbacks: it shows a showcase dialog once a bitmap loads,
 * finishes an activity after logout, removes a saved UPI address from a popup menu, and forwards a
 * SafetyNet attestation. Each callback casts target and extra to the types it needs, so an
 * instance only works for the callback it was built for. Any other callback on it throws
 * ClassCastException. kind is never read by these methods.
 */
package androidx.camera.view

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem
import android.view.Surface
import android.widget.Toast
import com.application.zomato.R
import com.application.zomato.login.v2.LoginActivityV2
import com.application.zomato.main.MainCallback
import com.application.zomato.red.utils.BitmapLoadListener
import com.application.zomato.red.webview.DismissListener
import com.application.zomato.red.webview.GoldWebViewFragment
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.ui.android.dialogs.ShowcaseConfig
import com.zomato.ui.android.dialogs.ShowcaseDialog
import payments.zomato.commons.security.safetynet.SafetyNetResult
import payments.zomato.network.Resource
import payments.zomato.paymentkit.common.PaymentSdkState
import payments.zomato.paymentkit.paymentmethodsv2.GenericResponseCallback
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentszomato.utils.addNonBlankHeader
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.tracking.PaymentTrackingHelper2
import java.io.File

class y(
    @JvmField val target: Any?,
    @JvmField val kind : Int,
    @JvmField val extra : Any?
) : MainCallback, BitmapLoadListener,
    androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener, com.google.android.gms.tasks.OnSuccessListener<Any?> {

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        val webViewFragment = target as GoldWebViewFragment
        val showcaseConfig = extra as ShowcaseConfig

        val act = webViewFragment.context
        // If the fragment has no context, the loaded bitmap is dropped and no dialog appears. A
        // null bitmap still shows the dialog, just without an image.
        if (act != null) {
            val showcaseDialog = ShowcaseDialog.showDialog(
                act,
                if (bitmap != null) BitmapDrawable(ResourceHelper.context.resources, bitmap) else null,
                showcaseConfig
            )
            showcaseDialog.setOnDismissListener(DismissListener(webViewFragment, 0))
            showcaseDialog.show()
        }
    }

    override fun onComplete() {
        val uid = target as String
        val activity = extra as Activity
        // The toast and the login screen appear only when the stored int for this uid key is 0 or
        // missing.
        if (SharedPrefs.getInt(uid, 0) == 0) {
            val toast = Toast.makeText(activity, ResourceHelper.getString(R.string.logged_out_successfully), Toast.LENGTH_SHORT)
            toast.show()
            val intent = LoginActivityV2.newIntent(activity, "Logout")
            intent.putExtra("fromSplash", true)
            activity.startActivity(intent)
        }
        // The activity is finished in both cases, whether or not the login screen was started.
        activity.finish()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val instanceReference = target as PaymentOptionsActivity
        val localVpaOption = extra as PaymentOption

        return when (item.itemId) {
            R.id.action_remove_upi_option -> {
                val repository = instanceReference.viewModel.repository
                val vpaId = localVpaOption.id.toString()
                val formBuilder = okhttp3.FormBody.Builder()
                // The removal request sends the option's id as the vpa_id form field.
                formBuilder.addNonBlankHeader("vpa_id", vpaId)
                val requestBody = formBuilder.build()
                // Loading is set before the call is queued, so observers see it before
                // GenericResponseCallback posts the result. Because this uses value, it must run
                // on the main thread.
                repository.genericResponseLiveData.value = Resource.loading()
                PaymentSdkState.getApiService().removeUserVpa(requestBody).enqueue(GenericResponseCallback(repository))
                val eventName: String = "SDKPaymentOptionsRemoveVPATapped"
                PaymentTrackingHelper2.trackEventWithOptionals(eventName, localVpaOption.id.toString())
                // Returning true marks the click as handled. Other menu items return false and are
                // left to other handlers.
                true
            }
            else -> false
        }
    }

    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val listener = target as (SafetyNetResult) -> Unit
        val nonceData = extra as String
        val response = result as com.google.android.gms.safetynet.SafetyNetApi.AttestationResponse

        // The JWS string from the attestation is paired with the nonce given at build time and
        // wrapped in a Success result for the listener.
        val jwsResult: String = response.jwsResult
        listener(SafetyNetResult.Success(jwsResult, nonceData))
    }
}
