/*
 * Base activity that turns Google, Facebook, OTP and user-creation steps into LoginAction objects
 * and hands them to an OauthLoginHelperImpl. It also routes activity results to the Google or
 * Facebook helper. getOauthHelper creates the OAuth helper on first use and caches it in
 * oauthHelper, and every submit, create and verify method goes through it. A sign-in result is
 * dropped unless its matching helper field was set beforehand. onDestroy clears all three helpers.
 */
package com.zomato.loginkit

import android.app.AlertDialog
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.login.v2.LoginActivityOtpCallback
import com.facebook.internal.CallbackManagerImpl
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.Task
import com.zomato.loginkit.callbacks.OtpLoginCallback
import com.zomato.loginkit.callbacks.RetryCallback
import com.zomato.loginkit.helpers.FacebookCredentials
import com.zomato.loginkit.helpers.FacebookLoginHelper
import com.zomato.loginkit.helpers.GoogleAccountData
import com.zomato.loginkit.helpers.GoogleLoginHelper
import com.zomato.loginkit.model.CreateUserRequest
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OtpData
import com.zomato.loginkit.oauth.LoginAction
import com.zomato.loginkit.oauth.OauthLoginHelper
import com.zomato.loginkit.oauth.OauthLoginHelperImpl

/**
 * Request code that onActivityResult uses to send a result to the Google branch; every other code
 * goes to the Facebook callback manager.
 */
private const val RC_SIGN_IN_GOOGLE = 36865

abstract class LoginBaseActivity<T : LoginOTPVerificationResponse?> : AppCompatActivity(), LoginView {
    /**
     * Facebook helper whose callback manager receives every activity result other than the Google
     * sign-in.
     */
    var loginHelper: FacebookLoginHelper? = null
    /**
     * Google helper whose listener is told of success, failure or cancellation for the Google
     * sign-in result.
     */
    var googleSignInHolder: GoogleLoginHelper? = null
    @JvmField
    protected var oauthHelper: OauthLoginHelperImpl? = null

    //mostly for google
    override fun submitOtp(hash: String, googleAuthData: GoogleAccountData?) {
        // getOauthHelper returns a non-null helper, so this block always runs; the same holds in
        // the other submit, create and verify methods.
        getOauthHelper()?.let { helper ->
            LoginAction.GoogleLoginAction(hash, googleAuthData).let { action ->
                helper.handleAction(action)
            }
        }
    }

    /**
     * Marked final so subclasses cannot change how LoginView dialogs are displayed.
     */
    final override fun showDialog(dialog: AlertDialog) {
        dialog.show()
    }

    override fun sendHashRequest(hash: String, credentials: FacebookCredentials?) {
        getOauthHelper()?.let { helper ->
            LoginAction.FacebookLoginAction(hash, credentials).let { action ->
                helper.handleAction(action)
            }
        }
    }

    //mostly for google
    override fun submitLogin(googleAuthData: GoogleAccountData) {
        getOauthHelper()?.let { helper ->
            LoginAction.GoogleAuthAction(googleAuthData).let { action ->
                helper.handleAction(action)

            }
        }
    }

    /**
     * JvmOverloads generates a Java overload that omits retryCallback.
     */
    @JvmOverloads
    open fun createUser(
        createUserRequest: CreateUserRequest,
        callback: LoginActivityOtpCallback,
        retryCallback: RetryCallback? = null
    ) {
        getOauthHelper()?.let { helper ->
            LoginAction.CreateUserAction(createUserRequest, callback, retryCallback).let { action ->
                helper.handleAction(action)
            }
        }
    }

    /**
     *
     * @param otpData the OTP data to verify
     * @param callback the listener that handles the login success / failure.
     */
    @JvmOverloads
    open fun verifyOtp(
        otpData: OtpData,
        callback: OtpLoginCallback,
        isVerifyPage: Boolean = false
    ) {
        getOauthHelper()?.let { helper ->
            LoginAction.OtpLoginAction(otpData, callback, isVerifyPage).let { action ->
                helper.handleAction(action)
            }
        }
    }

    /**
     *
     * @return [OauthLoginHelper<T>]
     */
    fun getOauthHelper(): OauthLoginHelperImpl {
        // Returns the cached helper or builds a new one; apply stores the result in both cases, so
        // later calls reuse that instance until onDestroy clears it.
        return oauthHelper ?: run {
            // fails if the network util has not been configured
            LoginKitConfig.oauthNetworkUtil
            // The read above throws UninitializedPropertyAccessException when the property was
            // never set, so no helper is created or cached in that case.
            OauthLoginHelperImpl(this@LoginBaseActivity)
        }.apply {
            oauthHelper = this
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Google results are handled only when googleSignInHolder is set.
        if (requestCode == RC_SIGN_IN_GOOGLE) {
            googleSignInHolder?.also {
                if (requestCode == RC_SIGN_IN_GOOGLE) {
                    if (resultCode == RESULT_OK && data != null) {
                        // Without an account extra, the status from the intent becomes the
                        // failure (an internal error when that status is absent too).
                        val signInAccountTask: Task<GoogleSignInAccount> =
                            GoogleSignIn.getSignedInAccountFromIntent(data)
                        try {
                            // getResult rethrows the task's failure as ApiException, which the
                            // catch below reports.
                            val signInAccount: GoogleSignInAccount? =
                                signInAccountTask.getResult(ApiException::class.java)
                            signInAccount?.also { account ->
                                if (account.idToken != null) {
                                    // Success needs a non-null ID token; the email is passed along
                                    // even when it is null.
                                    it.listener?.onSuccess(
                                        GoogleAccountData(
                                            account.idToken!!,
                                            account.email,
                                            false
                                        )
                                    )
                                } else {
                                    it.listener?.apply { onFailure(FailureReason.FAILURE_ID_TOKEN_NULL, null) }
                                }
                            } ?: it.listener?.apply { onFailure(FailureReason.FAILURE_ACCOUNT_NULL, null) }
                        } catch (e: ApiException) {
                            // The ApiException status code indicates the detailed failure reason.
                            it.listener?.apply { onFailure(FailureReason.FAILURE_API_EXCEPTION, e) }
                        }
                    } else if (resultCode == RESULT_CANCELED) {
                        // Cancellation is reported only for RESULT_CANCELED; any other non-OK
                        // code, or RESULT_OK with null data, triggers no callback.
                        it.listener?.onCancel()
                    }
                }
            }

        } else {
            // When no Facebook helper is set, results that are not from Google sign-in are
            // ignored.
            loginHelper?.also { helper ->
                //TODO: check this async check for callbacks
                helper.callbackManager.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Nulling the helpers drops their references from the activity; a later getOauthHelper call
     * would build a fresh helper.
     */
    override fun onDestroy() {
        loginHelper = null
        googleSignInHolder = null
        oauthHelper = null
        super.onDestroy()
    }

    override fun submitFacebookLogin(facebookAuthData: FacebookCredentials) {
        getOauthHelper()?.let { helper ->
            LoginAction.FacebookAuthAction(facebookAuthData).let { action ->
                helper.handleAction(action)
            }
        }
    }
}
