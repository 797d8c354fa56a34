/*
 * Adds a completion hook delivering login details, which may be null.
 */
package com.zomato.loginkit.callbacks

import com.zomato.loginkit.model.LoginDetails

interface LoginDetailsCallback : LoginCallback {
    fun onLoginDetails(loginDetails: LoginDetails?)
}
