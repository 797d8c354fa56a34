/*
 * Translates Facebook login outcomes into LoginView calls tagged with LoginSource.FACEBOOK, and
 * wraps every failure kind in a LoginFailure with a user-facing message. The view is held weakly,
 * so each event is silently dropped once the view has been collected.
 */
package com.zomato.loginkit.callbacks

import com.application.zomato.R
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.LoginView
import com.zomato.loginkit.common.ResourceUtils
import com.zomato.loginkit.helpers.FacebookCredentials
import com.zomato.loginkit.helpers.FacebookLoginListener
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginFailure
import java.lang.ref.WeakReference

internal class FacebookLoginCallback(authLoginsActions: LoginView) : FacebookLoginListener {

    /**
     * Resolved once at construction, so the resource lookup must be usable before this callback is
     * created.
     */
    private val errorMessage: String = ResourceUtils.getStringRes(R.string.something_went_wrong_generic)

    private val actionsRef: WeakReference<LoginView> = WeakReference(authLoginsActions)

    override fun onLoginFailure(failureReason: FailureReason) {
        actionsRef.get()?.onLoginFailure(LoginSource.FACEBOOK, LoginFailure(failureReason, null,
                errorMessage, null))
    }

    override fun onError(e: Exception?) {
        actionsRef.get()?.onLoginFailure(LoginSource.FACEBOOK, LoginFailure(FailureReason.FACEBOOK_EXCEPTION,
                e, errorMessage, null))

    }

    /**
     * The permission name is not used; every denial yields the same localized message.
     */
    override fun onEmailRequired(permissionName: String) {
        actionsRef.get()?.onLoginFailure(LoginSource.FACEBOOK, LoginFailure(FailureReason.EMAIL_PERMISSION_DENIED,
                null, ResourceUtils.getStringRes(R.string.fb_email_permission_denied), null))
    }

    override fun onLoginSuccess(data: FacebookCredentials?) {
        // A null credential produces neither a submission nor a failure report.
        data?.let { actionsRef.get()?.submitFacebookLogin(it) }
    }

    override fun onProfileRequested() {

    }

    override fun onCancel() {
        actionsRef.get()?.onLoginCancelled(LoginSource.FACEBOOK)
    }

}
