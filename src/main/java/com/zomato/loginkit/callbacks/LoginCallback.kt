/*
 * Base contract for login requests: a start signal and a string-typed error.
 */
package com.zomato.loginkit.callbacks

interface LoginCallback {
  fun onStart()
  fun onError(errorType: String?, errorMessage: String?)
}
