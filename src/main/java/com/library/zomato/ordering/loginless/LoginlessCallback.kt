/*
 * Declares how code asks for a login, with an optional action that receives a Context.
 */
package com.library.zomato.ordering.loginless

import android.content.Context

interface LoginlessCallback {
    fun requestLogin(actionCallback: ((Context) -> Unit)?, showLoginSignupFlag: Boolean?)
}
