package com.zomato.loginkit

import android.app.AlertDialog
import com.zomato.loginkit.helpers.FacebookCredentials
import com.zomato.loginkit.helpers.GoogleAccountData
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginFailure

/**
 * LoginBaseActivity routes the hash, auth and OTP methods through the oauth helper. The remaining
 * methods are left to subclasses.
 */
interface LoginView {
    fun loginWithHash(hash: String, data: GoogleAccountData?)
    fun showDialog(dialog: AlertDialog)
    fun sendHashRequest(hash: String, credentials: FacebookCredentials?)
    fun submitLogin(googleAccountData: GoogleAccountData?)
    fun onLoginSourceSelected(source: LoginSource)
    fun onLoginDetails(source: LoginSource, details: LoginDetails)
    fun submitOtp(credentials: FacebookCredentials?)
    fun startLogin(source: LoginSource)
    fun onLoginResult(source: LoginSource, result: LoginFailure?)
}
