/*
 * Singleton LoginKitConfig.LoginTracker implementation that declares no overrides of its own.
 */
package com.application.zomato.login

import com.zomato.loginkit.LoginKitConfig

object LoginCallbackImpl : LoginKitConfig.LoginTracker {

}
