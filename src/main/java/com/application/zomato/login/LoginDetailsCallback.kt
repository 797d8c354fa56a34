/*
 * Forwards login-kit results to a LoginBaseActivity. LoginManager and LoginDetailsResponseCallback
 * call onStart, onError and onLoginDetails. Each call reaches the activity through a weak
 * reference, tagged with loginSource, so the screen knows which flow started, failed or succeeded.
 * Once the activity has been collected, every call does nothing.
 */
package com.application.zomato.login

import android.text.TextUtils
import com.application.zomato.R
import com.zomato.loginkit.LoginBaseActivity
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.callbacks.LoginKitLoginDetailsCallback
import com.zomato.loginkit.common.ResourceUtils
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginFailure
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import java.lang.ref.WeakReference

class LoginDetailsCallback<T : LoginOTPVerificationResponse?>(
    val loginSource: LoginSource,
    activity: LoginBaseActivity<T>?
) : LoginKitLoginDetailsCallback {

    /**
     * A weak reference, so a pending request does not keep a finished activity in memory.
     */
    private var viewRef: WeakReference<LoginBaseActivity<T>> = WeakReference(activity)
    /**
     * Resolved once when the callback is built, and used whenever onError receives a null or empty
     * message.
     */
    private var defaultErrorMessage: String = ResourceUtils.getStringRes(R.string.something_went_wrong_generic)

    override fun onStart() {
        // Only these four sources tell the activity that a login started. Any other source starts
        // silently.
        when (loginSource) {
            LoginSource.EMAIL_LOGIN,
            LoginSource.EMAIL_SIGN_UP,
            LoginSource.OTP,
            LoginSource.FACEBOOK -> {
                viewRef.get()?.onLoginStart(loginSource)
            }
            else -> {
            }
        }
    }

    override fun onError(errorMessage: String?, errorCode: String?) {
        // Every error is reported as NETWORK_CALL_FAILURE, including a reply whose isSuccess is
        // false, and errorCode passes through unchanged.
        viewRef.get()?.onLoginFailure(
            loginSource, LoginFailure(
                FailureReason.NETWORK_CALL_FAILURE, null,
                if (TextUtils.isEmpty(errorMessage)) defaultErrorMessage else errorMessage,
                errorCode
            )
        )
    }

    override fun onLoginDetails(loginDetails: LoginDetails?) {
        // A null LoginDetails produces no activity callback.
        loginDetails?.let { viewRef.get()?.onLoginSuccess(loginSource, it) }
    }
}
