/*
 * Creates the LoginApi network service on first access and reuses it afterwards.
 */
package com.application.zomato.login.v2

import com.application.zomato.login.LoginApi
import com.library.zomato.commonskit.ZomatoNetworkHelper

class LoginDataFetcher {
    val service by lazy { ZomatoNetworkHelper.createService (LoginApi::class.java) }
}
