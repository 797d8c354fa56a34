/*
 * Builds the OAuth callback and auth URLs by appending fixed paths to the base URL. Both are
 * computed once, on first use of OauthUrls, so the base URL must end with "/".
 */
package com.application.zomato.login

import com.application.zomato.network.ZomatoNetworkConfig
import com.library.zomato.ordering.utils.MiscUtils

object OauthUrls {
    val callbackUrl =
        MiscUtils.getNetworkClient().getBaseUrl() + "zoauth/callback"

    val authUrl =
        MiscUtils.getNetworkClient().getBaseUrl() + "oauth/auth"
}
