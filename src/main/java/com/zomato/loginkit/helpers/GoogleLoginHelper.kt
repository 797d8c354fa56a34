/*
 * Runs Google sign-in for an activity. The static init must set the server client id before any
 * instance is built, and each instance builds sign-in options that request an ID token, email and
 * profile. signIn first checks Play Services, then tries a silent sign-in when an account is
 * cached, and otherwise starts the sign-in intent. Results reach the listener stored by signIn.
 * The activity is held weakly, so once it is gone the calls return quietly.
 */
package com.zomato.loginkit.helpers

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.GoogleApiAvailability
import com.zomato.loginkit.model.FailureReason
import java.lang.ref.WeakReference

class GoogleLoginHelper(activity: Activity) {
    private val options: GoogleSignInOptions
    private val availability: GoogleApiAvailability
    private val client: GoogleSignInClient
    private val activityRef: WeakReference<Activity>
    var listener: GoogleLoginListener? = null
        private set

    companion object {
        private var initialized: Boolean = false
        /**
         * lateinit; reading it before init() would throw, which the initialized check in the
         * constructor guards against.
         */
        private lateinit var requestIdToken: String

        fun init(requestIdToken: String) {
            GoogleLoginHelper.requestIdToken = requestIdToken
            initialized = true
        }
    }

    init {
        if (!initialized) {
            throw RuntimeException("GoogleLoginHelper has not been initialized, make sure to call GoogleLoginHelper.init() first.")
        }
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        val serverClientId = requestIdToken
        builder.requestIdToken(serverClientId)
        builder.requestEmail()
        builder.requestProfile()
        options = builder.build()
        availability = GoogleApiAvailability.getInstance()
        val applicationContext = activity.applicationContext
        client = GoogleSignIn.getClient(applicationContext, options)
        activityRef = WeakReference<Activity>(activity)
    }

    fun signIn(callback: GoogleLoginListener) {
        listener = callback
        val activity = activityRef.get() ?: return
        val resultCode = availability.isGooglePlayServicesAvailable(activity)
        // A non-zero code stops sign-in: resolvable errors pass the SDK dialog, cast to
        // AlertDialog or null if it is not one, and all others pass null.
        if (resultCode != 0) {
            if (availability.isUserResolvableError(resultCode)) {
                callback.onPlayServicesDialog(availability.getErrorDialog(activity, resultCode, 0) as? AlertDialog)
                return
            }
            callback.onPlayServicesDialog(null)
            return
        }
        val cachedAccount: GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(activity)
        // A cached account only triggers a silent sign-in; its result is reported with an empty
        // email and isNewUser false, and a missing token becomes an empty string.
        if (cachedAccount != null) {
            client.silentSignIn().addOnCompleteListener { task ->
                if(task.isSuccessful) {
                    callback.onSuccess(GoogleAccountData(task.result?.idToken.orEmpty(), "", false))
                } else {
                    callback.onFailure(FailureReason.NULL_CACHED_ACCOUNT, Exception("cachedAccount is null"))
                }
            }
        } else {
            launchSignInIntent()
        }
    }

    fun launchSignInIntent() {
        val activity = activityRef.get() ?: return
        listener?.onStart()
        // The sign-in intent depends on the sign-in mode of the client
        val intent: Intent = client.signInIntent
        // The result comes back to the activity's onActivityResult with request code 36865.
        activity.startActivityForResult(intent, 36865)
    }

    interface GoogleLoginListener {
        fun onSuccess(account: GoogleAccountData?)
        fun onCancel()
        fun onStart()
        fun onFailure(reason: FailureReason, error: Exception?)
        fun onPlayServicesDialog(dialog: AlertDialog?)
    }
}
