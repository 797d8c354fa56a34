/*
 * Declares handleAction as the single entry point for LoginAction requests. The nested
 * OauthLoginUtilsHelper object forwards response logging, validation-failure logging and action
 * failures to an OauthBaseLoginHelperImpl, always passing null as the last argument.
 */
package com.zomato.loginkit.oauth

import com.zomato.loginkit.model.LoginOTPVerificationResponse
import retrofit2.Response

interface OauthLoginHelper<T : LoginOTPVerificationResponse> {

    fun handleAction(loginActionRequest: LoginAction)

    object OauthLoginUtilsHelper {
        fun logOauthResponse(impl: OauthBaseLoginHelperImpl<*>, response: Response<*>, type: OauthLoginType, logInfo: Boolean = true, filterOneTap: Boolean = false) {
            impl.logOauthResponse(response, type, logInfo, filterOneTap)
        }

        suspend fun onActionFail(impl: OauthBaseLoginHelperImpl<*>, action: LoginAction, errorText: String) =
            impl.onActionFail(action, errorText, null)

        fun logValidationFailure(impl: OauthBaseLoginHelperImpl<*>, response: Response<*>, type: OauthLoginType) {
            impl.logValidationFailure(response, type, null)
        }
    }
}
