/*
 * Forwards Google sign-in events to a weakly held LoginView under LoginSource.GOOGLE: start,
 * success, cancellation, and failures wrapped in LoginFailure. Account data goes to submitLogin. A
 * Play Services availability problem shows the supplied dialog when there is one, and a failure is
 * reported in either case.
 */
package com.zomato.loginkit.callbacks

import android.app.AlertDialog
import com.application.zomato.R
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.LoginView
import com.zomato.loginkit.common.ResourceUtils
import com.zomato.loginkit.helpers.GoogleAccountData
import com.zomato.loginkit.helpers.GoogleLoginHelper
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginFailure
import java.lang.ref.WeakReference

class GoogleLoginCallback(authLoginActions: LoginView) : GoogleLoginHelper.GoogleLoginListener {

    private val errorMessage: String = ResourceUtils.getStringRes(R.string.something_went_wrong_generic)

    private val actionsRef: WeakReference<LoginView> = WeakReference(authLoginActions)

    override fun onSuccess(data: GoogleAccountData?) {
        // Null account data is ignored, with no failure reported.
        data?.let { actionsRef.get()?.submitLogin(it) }
    }

    override fun onStart() {
        actionsRef.get()?.onLoginStart(LoginSource.GOOGLE)
    }

    override fun onFailure(failureReason: FailureReason, e: Exception?) {
        // The exception's own message, if any, travels as the detail string beside the generic
        // user message.
        actionsRef.get()?.onLoginFailure(LoginSource.GOOGLE, LoginFailure(failureReason,
                e, errorMessage, e?.message))
    }

    override fun onPlayServicesDialog(dialog: AlertDialog?) {
        // The failure is reported either way; no message is needed when a dialog is shown
        var message: String? = null
        if (dialog != null) {
            // The weak reference is read again for the failure report below, so each call is
            // null-checked on its own.
            actionsRef.get()?.showDialog(dialog)
        } else {
            message = errorMessage
        }
        actionsRef.get()?.onLoginFailure(LoginSource.GOOGLE, LoginFailure(FailureReason.GOOGLE_API_AVAILABILITY_ERROR, null, message, null))
    }

    override fun onCancel() {
        actionsRef.get()?.onLoginCancelled(LoginSource.GOOGLE)
    }
}
