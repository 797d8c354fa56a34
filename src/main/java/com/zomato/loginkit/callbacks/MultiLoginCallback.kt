/*
 * Serves as a single listener for Facebook, Google and network login-details events in an
 * OTP-based flow tied to one hash. Google account data goes with that hash to submitOtp, and
 * Facebook credentials go with it to sendHashRequest. The returned LoginDetails complete the login
 * through onLoginSuccess. Most outcomes are reported under LoginSource.OTP, but Play Services and
 * email-permission failures use GOOGLE and FACEBOOK. The LoginView is held weakly, so events that
 * arrive after it is collected are dropped.
 */
package com.zomato.loginkit.callbacks

import android.app.AlertDialog
import android.text.TextUtils
import com.application.zomato.R
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.LoginView
import com.zomato.loginkit.common.ResourceUtils
import com.zomato.loginkit.helpers.FacebookCredentials
import com.zomato.loginkit.helpers.FacebookLoginListener
import com.zomato.loginkit.helpers.GoogleAccountData
import com.zomato.loginkit.helpers.GoogleLoginHelper
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginFailure
import java.lang.ref.WeakReference

/**
 * The hash is fixed per instance and attached unchanged to both outgoing requests.
 */
class MultiLoginCallback(authLoginActions: LoginView, private val hash: String) : FacebookLoginListener,
    GoogleLoginHelper.GoogleLoginListener, LoginDetailsCallback {

    private val errorMessage: String = ResourceUtils.getStringRes(R.string.something_went_wrong_generic)

    private val actionsRef: WeakReference<LoginView> = WeakReference(authLoginActions)

    /**
     * This one onCancel serves both provider listeners, so a Facebook cancel and a Google cancel
     * are both reported as an OTP cancellation.
     */
    override fun onCancel() {
        actionsRef.get()?.onLoginCancelled(LoginSource.OTP)
    }

    /**
     * For server errors, a blank errorType falls back to the generic message; otherwise errorType
     * becomes the user message and errorMessage the detail. For example, (null, "timeout") yields
     * the generic text with the detail "timeout".
     */
    override fun onError(errorType: String?, errorMessage: String?) {
        actionsRef.get()?.onLoginFailure(LoginSource.OTP,
                LoginFailure(FailureReason.NETWORK_CALL_FAILURE, null,
                        if (TextUtils.isEmpty(errorType)) this.errorMessage else errorType,
                        errorMessage))
    }

    override fun onFailure(failureReason: FailureReason, e: Exception?) {
        actionsRef.get()?.onLoginFailure(LoginSource.OTP,
                LoginFailure(failureReason,
                        e, errorMessage, e?.message))
    }

    override fun onSuccess(data: GoogleAccountData?) {
        // Unlike GoogleLoginCallback, null account data is still forwarded.
        actionsRef.get()?.submitOtp(hash, data)
    }

    override fun onStart() {
        actionsRef.get()?.onLoginStart(LoginSource.OTP)
    }

    override fun onPlayServicesDialog(dialog: AlertDialog?) {
        // The failure is reported either way; no message is needed when a dialog is shown
        val message: String?
        if (dialog != null) {
            actionsRef.get()?.showDialog(dialog)
            message = null
        } else {
            message = errorMessage
        }
        actionsRef.get()?.onLoginFailure(LoginSource.GOOGLE, LoginFailure(FailureReason.GOOGLE_API_AVAILABILITY_ERROR, null, message, null))
    }

    override fun onLoginFailure(failureReason: FailureReason) {
        actionsRef.get()?.onLoginFailure(LoginSource.OTP, LoginFailure(failureReason, null,
                errorMessage, null))
    }

    override fun onError(e: Exception?) {
        actionsRef.get()?.onLoginFailure(LoginSource.OTP, LoginFailure(FailureReason.FACEBOOK_EXCEPTION,
                e, errorMessage, null))
    }

    override fun onEmailRequired(permissionName: String) {
        actionsRef.get()?.onLoginFailure(LoginSource.FACEBOOK, LoginFailure(FailureReason.EMAIL_PERMISSION_DENIED,
                null, ResourceUtils.getStringRes(R.string.fb_email_permission_denied), null))
    }

    /**
     * Null credentials are forwarded as well.
     */
    override fun onLoginSuccess(accessToken: FacebookCredentials?) {
        actionsRef.get()?.sendHashRequest(hash, accessToken)
    }

    override fun onProfileRequested() {

    }

    override fun onLoginDetails(loginDetails: LoginDetails?) {
        loginDetails?.let { actionsRef.get()?.onLoginSuccess(LoginSource.OTP, it) }
    }
}
