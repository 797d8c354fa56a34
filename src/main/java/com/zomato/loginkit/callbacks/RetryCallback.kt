/*
 * Adds a payload-free retry signal to the shared start and error hooks.
 */
package com.zomato.loginkit.callbacks

interface RetryCallback : LoginCallback {
  fun onRetry()
}
