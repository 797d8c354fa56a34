/*
 * Contract between a login screen and the login helpers. Its submit methods carry Google, Facebook
 * or hash data into the flow, showDialog displays prompts, and its on-callbacks report start,
 * success, failure or cancellation, each tagged with a LoginSource.
 */
package com.zomato.loginkit

import android.app.AlertDialog
import com.zomato.loginkit.helpers.FacebookCredentials
import com.zomato.loginkit.helpers.GoogleAccountData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginFailure

interface LoginView {
    fun submitOtp(hash: String, googleAuthData: GoogleAccountData?)
    fun showDialog(dialog: AlertDialog)
    fun sendHashRequest(hash: String, credentials: FacebookCredentials?)
    fun submitLogin(googleAuthData: GoogleAccountData)
    fun onLoginCancelled(source: LoginSource)
    fun onLoginSuccess(source: LoginSource, loginDetails: LoginDetails)
    fun submitFacebookLogin(facebookAuthData: FacebookCredentials)
    fun onLoginStart(source: LoginSource)
    fun onLoginFailure(source: LoginSource, loginFailure: LoginFailure)
}
