package com.zomato.loginkit.helpers

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.internal.n
import com.google.android.gms.auth.api.signin.internal.o
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.e
import com.google.android.gms.common.internal.l
import com.zomato.loginkit.model.FailureReason
import java.lang.ref.WeakReference

class GoogleLoginHelper(activity: Activity) {
    private val options: GoogleSignInOptions
    private val availability: GoogleApiAvailability
    private val client: GoogleSignInClient
    private val activityRef: WeakReference<Activity>
    private var listener: GoogleLoginListener? = null

    companion object {
        /**
         * Process-wide state; init must run before any instance is built, or the constructor
         * throws.
         */
        private var initialized: Boolean = false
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
        val builder = GoogleSignInOptions.Builder(GoogleSignInOptions.l_2)
        val serverClientId = requestIdToken
        builder.d = true
        l.g(serverClientId)
        val currentServerClientId = builder.e
        // Fails when the builder already holds a different server client id; the same id again is
        // accepted.
        l.a("two different server client ids provided", currentServerClientId == null || currentServerClientId == serverClientId)
        builder.e = serverClientId
        builder.a.add(GoogleSignInOptions.n)
        builder.a.add(GoogleSignInOptions.m)
        options = builder.a()
        availability = GoogleApiAvailability.d_3
        val applicationContext = activity.applicationContext
        l.j(options)
        client = GoogleSignInClient(applicationContext, options)
        activityRef = WeakReference<Activity>(activity)
    }

    fun signIn(callback: GoogleLoginListener) {
        listener = callback
        // The listener is stored first; if the activity is gone, this returns with no callback at
        // all.
        val activity = activityRef.get() ?: return
        val resultCode = availability.f(activity)
        // Nonzero means Play services are unusable; a recoverable error yields a dialog, otherwise
        // the listener receives null.
        if (resultCode != 0) {
            if (e.isUserRecoverableError(resultCode)) {
                callback.onPlayServicesDialog(availability.d(resultCode, activity, 0, null))
                return
            }
            callback.onPlayServicesDialog(null)
            return
        }
        val storage = o.a(activity)
        val cachedAccount: GoogleSignInAccount? = synchronized(storage) {
            storage.b_3
        }
        // With a cached account, the client task result decides success and no sign-in screen is
        // shown.
        if (cachedAccount != null) {
            client.f().b { task ->
                if(task.isSuccessful) {
                    callback.onSuccess(GoogleAccountData(requestIdToken, "", false))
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
        val client = this.client
        val context: Context = client.a_5
        val signInMode = client.g()
        // Zero is not accepted; it fails with NullPointerException before any intent is built.
        if (signInMode == 0) {
            throw NullPointerException()
        }
        // The sign-in intent depends on the sign-in mode of the client
        val intent: Intent
        // Modes are matched one below their value; any mode not listed takes the else branch with
        // the NO_IMPL action.
        when (signInMode - 1) {
            2 -> {
                val signInOptions = client.d as GoogleSignInOptions
                n.a.a("getFallbackSignInIntent()")
                intent = n.a(context, signInOptions)
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN")
            }
            3 -> {
                intent = n.a(context, client.d as GoogleSignInOptions)
            }
            else -> {
                val signInOptions = client.d as GoogleSignInOptions
                n.a.a("getNoImplementationSignInIntent()")
                intent = n.a(context, signInOptions)
                intent.setAction("com.google.android.gms.auth.NO_IMPL")
            }
        }
        // The result arrives in the activity's onActivityResult under this request code.
        activity.startActivityForResult(intent, 36865)
    }

    interface GoogleLoginListener {
        fun onSuccess(account: GoogleAccountData)
        fun onCancel()
        fun onStart()
        fun onFailure(reason: FailureReason, error: Exception)
        /**
         * Receives null when the Play services error cannot be resolved by the user.
         */
        fun onPlayServicesDialog(dialog: AlertDialog?)
    }
}
