package com.zomato.loginkit.helpers

import android.app.Activity
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import java.lang.ref.WeakReference
import java.util.Arrays

/**
 * Both references are optional, but logIn does nothing when neither an activity nor a fragment is
 * still alive.
 */
class FacebookLoginHelper @JvmOverloads constructor(activity: Activity? = null, fragment: Fragment? = null) {
    /**
     *
     * These fields are for accessing the reference of the activity/fragment that initiated the
     * facebook login process.
     *
     */
    private var activityRef: WeakReference<Activity>? = null
    private var fragmentRef: WeakReference<Fragment>? = null

    /**
     *
     * These are the scope fields of facebook, no need to change
     *
     */
    val EMAIL_PERMISSION: String = "email"
    private val PUBLIC_PROFILE_PERMISSION: String = "public_profile"

    /**
     *
     * Following fields query the graph API for these values, no need to change
     *
     */
    val idField = "id"
    val nameField = "name"
    val emailField = "email"

    /**
     *
     * Login manager for facebook, no need to change
     *
     */
    var loginManager : LoginManager = LoginManager.getInstance()

    /**
     *
     * Callback manager for facebook, no need to change.
     *
     */
    val callbackManager : CallbackManagerImpl = CallbackManagerImpl()

    companion object {

        /**
         *
         * Removes the login callback from the callback manager, so that it is not fired again
         * after the login attempt has finished.
         *
         */
        internal fun clearCallbacks(helper: FacebookLoginHelper) {
            val callbackManager : CallbackManagerImpl = helper.callbackManager
            if (callbackManager is CallbackManagerImpl) {
                // Only the login request code entry is removed; other entries in the callback
                // manager stay.
                callbackManager.unregisterCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode())
            } else {
                throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
            }
        }
    }

    init {
        if (activity != null) {
            this.activityRef = WeakReference(activity)
        }
        if (fragment != null) {
            this.fragmentRef = WeakReference(fragment)
        }
    }

    /**
     *
     * If there is already an active access token with the email permission, it is returned right
     * away in onLoginSuccess. Otherwise the previous session is cleared and the login is started
     * from the activity or the fragment, and the result is delivered through the callbacks of
     * [FacebookLoginCallback].
     *
     * In case, failure has occurred onError or onLoginFailure is called depending on whether the
     * exception originates in the SDK (in the former case) or internally (in the latter one).
     * For example, we never return the result if the token is null.
     *
     */
    fun logIn(listener: FacebookLoginListener) {
        // Counts as logged in only when a current token exists and its permissions include email;
        // otherwise a fresh login starts.
        val isLoggedIn = AccessToken.isCurrentAccessTokenActive() && arrayOf(EMAIL_PERMISSION)
            .all { permission ->
                AccessToken.getCurrentAccessToken()?.permissions?.contains(permission) == true
            }
        if (isLoggedIn) {
            listener.onLoginSuccess(FacebookCredentials(AccessToken.getCurrentAccessToken()?.token!!,
                AccessToken.getCurrentAccessToken()?.permissions.toString()))
        } else {
            val activity = activityRef?.get()
            val fragment = fragmentRef?.get()
            if (activity == null && fragment == null) {
                // Returns without calling the listener, so the caller gets no callback when both
                // references were cleared.
                return
            }
            // Clear the previous facebook session before logging in again
            // Also writes express login as disallowed, before the login request starts.
            loginManager.logOut()
            // When both are alive, the activity wins; the fragment is used only when the activity
            // is gone.
            if (activity != null) {
                val permissions = Arrays.asList(EMAIL_PERMISSION, PUBLIC_PROFILE_PERMISSION)
                loginManager.logInWithReadPermissions(activity, permissions)
            } else if (fragment != null) {
                val permissions = Arrays.asList(EMAIL_PERMISSION, PUBLIC_PROFILE_PERMISSION)
                loginManager.logInWithReadPermissions(fragment, permissions)
            }
            // The callback is reached only through callbackManager, so the host must forward its
            // activity results to it.
            val callback = FacebookLoginCallback(this, listener)
            if (callbackManager !is CallbackManagerImpl) {
                throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
            }
            // Replaces any callback already stored for the login request code, so only the latest
            // listener gets the result.
            loginManager.registerCallback(callbackManager, callback)
        }
    }

}
