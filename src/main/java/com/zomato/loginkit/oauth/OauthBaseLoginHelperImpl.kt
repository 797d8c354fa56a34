/*
 * Runs each login action as a coroutine: a start hook on the main dispatcher, the network steps on
 * the IO dispatcher, and each outcome posted back to the main dispatcher as a success or failure
 * action. Most steps share one path: fetch a login challenge if none is stored, make the call, log
 * it, turn an empty body or a server error into a failure, and for redirect-style answers exchange
 * the redirect URL for login details. fetchLoginChallenge starts a PKCE authorization and keeps
 * the verifier, state and challenge in SharedPrefs. An exception thrown while running an action
 * goes to handleOauthLoginStepFailure instead.
 */
package com.zomato.loginkit.oauth

import android.util.Base64
import android.util.Log
import com.application.zomato.R
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.loginkit.LoginKitConfig
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.common.ResourceUtils
import com.zomato.loginkit.model.FailureReason
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginFailure
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OauthApiBaseResponse
import com.zomato.loginkit.model.OtpResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.security.MessageDigest
import java.security.SecureRandom

private const val TAG = "OauthLoginHelper"

/**
 * The oauth login state machine: each [LoginAction] runs its auth calls through [fetcher], then
 * reports on the main thread through the action's callback or the on-login hooks.
 */
@Suppress("UNCHECKED_CAST")
abstract class OauthBaseLoginHelperImpl<T : LoginOTPVerificationResponse>(val fetcher: OauthApi<T>) : OauthLoginHelper<T> {

    /**
     * Read from resources on each access; used wherever the server gives no message.
     */
    val genericErrorMessage: String
        get() = ResourceUtils.getStringRes(R.string.something_went_wrong_generic)

    /**
     * The helper with T fixed to LoginOTPVerificationResponse, the type the action lambdas and
     * shared calls take; with erased generics the cast is not checked at runtime.
     */
    private val self: OauthBaseLoginHelperImpl<LoginOTPVerificationResponse>
        get() = this as OauthBaseLoginHelperImpl<LoginOTPVerificationResponse>

    /**
     * handleNetworkFailure reports through onLoginFailure.
     */
    abstract fun onLoginFailure(source: LoginSource?, loginFailure: LoginFailure?)

    abstract fun onLoginCancelled(source: LoginSource?)

    abstract fun onLoginSuccess(source: LoginSource?, loginDetails: LoginDetails)

    abstract fun resetState()

    override fun handleAction(loginActionRequest: LoginAction) {
        // GlobalScope ties the work to no screen, so it runs on even if the caller goes away.
        GlobalScope.launch(Dispatchers.Main) {
            runOnMainBlock(OnActionStartLambda(loginActionRequest, self))
            try {
                // Only runAction runs on IO; it switches back through onMain for each report.
                withContext(Dispatchers.IO) { runAction(loginActionRequest) }
            } catch (e: Exception) {
                // Catches anything thrown on IO as well as in the reports posted from it.
                self.handleOauthLoginStepFailure(loginActionRequest, e)
            }
        }
    }

    private suspend fun runAction(action: LoginAction) {
        // IdleAction does nothing and a nested action runs the action it wraps; every other branch
        // reports either a success through onMain or a failure through onActionFail.
        when (action) {
            is LoginAction.IdleAction -> Unit
            is LoginAction.NestedLoginAction -> runAction(action.loginActionRequest)
            is LoginAction.SendOtpAction -> {
                val resource = self.verifyPhoneFlow(action.sendOTPRequest)
                // Both a SUCCESS status and data are needed; anything else fails with the
                // resource's message or the generic one.
                if (resource.status == Resource.Status.SUCCESS && resource.data != null) {
                    onMain(PhoneOtpResponseAction(action, resource.data))
                } else {
                    onActionFail(action, resource.message ?: genericErrorMessage, null)
                }
            }
            is LoginAction.OtpLoginAction -> otpLoginStep(action) { fetcher.initiateOtpLogin(action.otpData) }?.let {
                onMain(OtpLoginResponseAction(action, it))
            }
            is LoginAction.HashCallbackAction -> otpLoginStep(action) { fetcher.sendLoginLink(action.hash) }?.let {
                onMain(OtpLoginNullableAction(action, it))
            }
            is LoginAction.LoginDataAction -> redirectStep(action) { fetcher.verifyAccount(action.loginData) }?.let {
                onMain(EmailLoginSuccessAction(this, it))
            }
            is LoginAction.GoogleAuthAction -> {
                // Without auth data the step fails at once, with no network call.
                val data = action.googleAuthData ?: return onActionFail(action, genericErrorMessage, null)
                redirectStep(action) { fetcher.socialLoginWithToken(data) }?.let { onMain(GoogleLoginSuccessAction(this, it)) }
            }
            is LoginAction.FacebookAuthAction -> {
                val data = action.facebookAuthData ?: return onActionFail(action, genericErrorMessage, null)
                redirectStep(action) { fetcher.socialLogin(data) }?.let { onMain(FacebookLoginSuccessAction(this, it)) }
            }
            is LoginAction.GoogleLoginAction -> redirectStep(action) {
                fetcher.linkSocialAccount(action.hash, googleCredentials = action.googleAuthData)
            }?.let { onMain(OtpLoginSuccessAction(this, it)) }
            is LoginAction.FacebookLoginAction -> redirectStep(action) {
                fetcher.linkSocialAccount(action.hash, facebookCredentials = action.facebookAuthData)
            }?.let { onMain(OtpLoginSuccessAction(this, it)) }
            is LoginAction.MigrationAction -> redirectStep(action) { fetcher.fetchOauthState() }?.let {
                onMain(MigrationSuccessAction(action, Resource.success(it)))
            }
            is LoginAction.SignUpAction -> {
                val type = LoginUtils.mapToOauthLoginType(action)
                // A failed challenge fetch is already reported, so the branch just returns.
                ensureLoginChallenge(action, type) ?: return
                val response = fetcher.signUpWithEmail(action.signUpData)
                logOauthResponse(response, type)
                val body = response.body()
                // A missing body is itself an error, so past the check below body is non-null and
                // the !! holds. Example: a body with status false and only message set fails with
                // that message.
                val error = if (body == null) genericErrorMessage else body.extractErrorMessage()
                if (error != null) {
                    logValidationFailure(response, type, error)
                    // body?.error passes the server's error code, if any, along with the text.
                    return onActionFail(action, error, body?.error)
                }
                onMain(EmailSignUpSuccessAction(this, body!!))
            }
            is LoginAction.CreateUserAction -> verificationStep(action) { fetcher.createUser(action.createUserRequest) }?.let {
                onMain(CreateUserSuccessAction(action, it))
            }
            is LoginAction.VerifyOtpAction -> verificationStep(action) { fetcher.verifyOtp(action.hash, action.otp) }?.let {
                onMain(OtpVerifiedAction(action, it))
            }
            is LoginAction.TokenVerifyAction -> verificationStep(action) { fetcher.verifyLoginLink(action.hash, action.token) }?.let {
                onMain(TokenVerifiedAction(action, it))
            }
            is LoginAction.LogoutAction -> {
                val type = LoginUtils.mapToOauthLoginType(action)
                val response = fetcher.fetchOauthBase()
                logOauthResponse(response, type)
                // An error in the body wins; without one, a non-2xx response still fails with its
                // parsed message, while a 2xx response passes.
                val error = response.body()?.extractErrorMessage() ?: if (response.isSuccessful) null else LoginUtils.parseErrorMessage(response)
                if (error != null) {
                    logValidationFailure(response, type, error)
                    return onActionFail(action, error, null)
                }
                // Cleared only after the server call succeeded, so a failed logout keeps the local
                // oauth data.
                LoginKitConfig.oauthNetworkUtil.clearOauthData()
                onMain(LogoutCallbackAction(action))
            }
        }
    }

    /**
     * Fetches a login challenge first when none is stored; null when that failed (already reported).
     */
    private suspend fun ensureLoginChallenge(action: LoginAction, type: OauthLoginType): Unit? {
        if (LoginUtils.resetIfEmpty()) {
            val challenge = fetchLoginChallenge(type)
            if (challenge.status == Resource.Status.ERROR) {
                onActionFail(action, challenge.message ?: genericErrorMessage, null)
                return null
            }
        }
        // Unit rather than Boolean lets callers write ensureLoginChallenge(...) ?: return.
        return Unit
    }

    private suspend fun <R : OtpResponse> otpLoginStep(action: LoginAction, call: suspend () -> Response<R>): R? {
        val type = LoginUtils.mapToOauthLoginType(action)
        ensureLoginChallenge(action, type) ?: return null
        val response = call()
        logOauthResponse(response, type)
        val body = response.body()
        // With no body, the message comes from the error response instead.
        if (body == null) {
            logValidationFailure(response, type)
            onActionFail(action, LoginUtils.parseErrorMessage(response), null)
            return null
        }
        // The oauth switch is saved before the error check, so a failed step still records it.
        if (!body.isSuccess()) {
            body.oauthEnabled?.let { LoginKitConfig.oauthNetworkUtil.setOauthEnabled(it) }
        }
        body.extractErrorMessage()?.let {
            logValidationFailure(response, type, it)
            onActionFail(action, it, null)
            return null
        }
        return body
    }

    /**
     * Runs a call whose body names the redirect to follow, then fetches the token from it.
     */
    private suspend fun redirectStep(action: LoginAction, call: suspend () -> Response<out OauthApiBaseResponse>): LoginDetails? {
        val type = LoginUtils.mapToOauthLoginType(action)
        ensureLoginChallenge(action, type) ?: return null
        val response = call()
        logOauthResponse(response, type)
        val body = response.body()
        if (body == null) {
            logValidationFailure(response, type)
            onActionFail(action, LoginUtils.parseErrorMessage(response), null)
            return null
        }
        if (body.status == false) {
            body.oauthEnabled?.let { LoginKitConfig.oauthNetworkUtil.setOauthEnabled(it) }
        }
        body.extractErrorMessage()?.let {
            logValidationFailure(response, type, it)
            onActionFail(action, it, body.error)
            return null
        }
        // Only an OauthApiResponse carries a redirect; any other body type gives null, and
        // tokenStep then fails with the generic message.
        val redirectUrl = (body as? com.zomato.loginkit.model.OauthApiResponse)?.redirectUrl
        return tokenStep(action, type, redirectUrl)
    }

    private suspend fun verificationStep(action: LoginAction, call: suspend () -> Response<out LoginOTPVerificationResponse?>): LoginDetails? {
        val type = LoginUtils.mapToOauthLoginType(action)
        ensureLoginChallenge(action, type) ?: return null
        // The cast changes only the static type; with erased generics it does nothing at runtime.
        val body = otpLoginStep(action) { call() as Response<LoginOTPVerificationResponse> } ?: return null
        return tokenStep(action, type, body.redirectUrl)
    }

    private suspend fun tokenStep(action: LoginAction, type: OauthLoginType, redirectUrl: String?): LoginDetails? {
        // Null and empty both fail, since there is no URL to exchange for a token.
        if (redirectUrl.isNullOrEmpty()) {
            onActionFail(action, genericErrorMessage, null)
            return null
        }
        val token = self.fetchToken(redirectUrl, type)
        // A SUCCESS status without data is treated as a failure.
        if (token.status != Resource.Status.SUCCESS || token.data == null) {
            onActionFail(action, token.message ?: genericErrorMessage, null)
            return null
        }
        return token.data
    }

    /**
     * Suspends until the block has been handed to runOnMainBlock on the main dispatcher, so
     * reports keep their order.
     */
    private suspend fun onMain(block: () -> Unit) = withContext(Dispatchers.Main) { runOnMainBlock(block) }

    suspend fun onActionFail(loginActionRequest: LoginAction, errorDesc: String, error: String?) {
        onMain(OnActionFailLambda(loginActionRequest, errorDesc, error, self))
    }

    fun handleNetworkFailure(source: LoginSource, errorDesc: String) {
        // Reported straight to onLoginFailure as NETWORK_CALL_FAILURE, with no exception and the
        // generic text as fallback.
        onLoginFailure(source, LoginFailure(FailureReason.NETWORK_CALL_FAILURE, null, errorDesc, genericErrorMessage))
    }

    /**
     * Starts the authorization (PKCE: the verifier travels in the cookie store, the challenge in
     * the query) and stores the login challenge the auth server redirects to.
     */
    suspend fun fetchLoginChallenge(oauthLoginType: OauthLoginType): Resource<String> {
        val random = SecureRandom()
        // 32 random bytes give a 43-character verifier in unpadded URL-safe Base64; the 32-byte
        // SHA-256 digest of it likewise gives a 43-character challenge.
        val verifierBytes = ByteArray(32).also { random.nextBytes(it) }
        // URL-safe, unpadded and unwrapped, so the strings go into a query without escaping or
        // line breaks.
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        val codeVerifier = Base64.encodeToString(verifierBytes, flags)
        val codeChallenge = Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII)), flags
        )
        // 16 random bytes give a 22-character state.
        val state = Base64.encodeToString(ByteArray(16).also { random.nextBytes(it) }, flags)
        // Stored before the request is made, so they are in place whatever the response.
        SharedPrefs.putString("code_verifier", codeVerifier)
        SharedPrefs.putString("oauth_state", state)
        SharedPrefs.putBoolean("refresh cookie_store", true)

        val query = HashMap<String, String>()
        query["response_type"] = "code"
        query["scope"] = "offline openid"
        query["state"] = state
        query["code_challenge"] = codeChallenge
        query["code_challenge_method"] = "S256"
        val response = fetcher.authorizeUser(query)
        logOauthResponse(response, oauthLoginType)
        val challenge = extractLoginChallenge(response, "login_challenge")
        challenge.extractErrorMessage()?.let {
            logValidationFailure(response, oauthLoginType, it)
            return Resource.error(it)
        }
        // Saved only once a challenge was found; on failure the stored challenge is left as it
        // was.
        SharedPrefs.putString("login_challenge", challenge.loginChallenge)
        return Resource.success(challenge.loginChallenge)
    }

    /**
     * Reads [key] from the URL the call was redirected to (the final request, or a Location header
     * on the way).
     */
    fun extractLoginChallenge(response: Response<*>, key: String): LoginChallenge {
        var raw: okhttp3.Response? = response.raw()
        var value: String? = null
        // Walks from the final response back through priorResponse, along the redirects in
        // reverse, and stops at the first non-empty value.
        while (raw != null && value.isNullOrEmpty()) {
            value = raw.request.url.queryParameter(key)
            if (value.isNullOrEmpty()) {
                // A Location header may be relative, so it is resolved against that response's
                // request URL before its query is read.
                value = raw.header("Location")?.let { okhttp3.HttpUrl.Companion.run { raw!!.request.url.resolve(it) } }?.queryParameter(key)
            }
            raw = raw.priorResponse
        }
        // With no value anywhere in the chain, the error message is parsed from the response.
        return LoginChallenge(value, if (value.isNullOrEmpty()) LoginUtils.parseErrorMessage(response) else null)
    }

    fun logOauthResponse(response: Response<*>, type: OauthLoginType, logInfo: Boolean = true, filterOneTap: Boolean = false) {
        // One line per response with handler, endpoint path, type name and HTTP code; logInfo
        // picks Info or Debug level.
        val message = "${OauthLoginMapper.getHandlerName(type)} ${OauthLoginMapper.getEndpointPath(type)} ${type.name}: ${response.code()}"
        if (logInfo) Log.i(TAG, message) else Log.d(TAG, message)
    }

    fun logValidationFailure(response: Response<*>, type: OauthLoginType, errorMessage: String? = null) {
        // Falls back to the generic text when no error message is given.
        Log.w(TAG, "${OauthLoginMapper.getHandlerName(type)} ${type.name} failed (${response.code()}): ${errorMessage ?: genericErrorMessage}")
    }
}

/**
 * The challenge read from an auth redirect; [errorMessage] is set when it is missing.
 */
class LoginChallenge(val loginChallenge: String?, private val errorMessage: String?) {
    fun extractErrorMessage(): String? = errorMessage
}

/**
 * An error (or a false status) gives the server's description, else null.
 */
fun OauthApiBaseResponse.extractErrorMessage(): String? {
    // Null only when error is empty and status is not false, so a null status counts as success.
    // Example: status false with only message "Expired" set gives "Expired".
    if (error.isNullOrEmpty() && status != false) return null
    // Preference order: errorDescription, message, error, then the generic text.
    return errorDescription ?: message ?: error ?: ResourceUtils.getStringRes(R.string.something_went_wrong_generic)
}

/**
 * A failed status or an error type gives the server's message, else null.
 */
fun OtpResponse.extractErrorMessage(): String? {
    // Only a LoginOTPVerificationResponse has errorType; for other OtpResponse types it stays
    // null.
    val errorType = (this as? LoginOTPVerificationResponse)?.errorType
    // A successful status with a non-empty errorType is still an error; message is preferred over
    // errorType.
    if (isSuccess() && errorType.isNullOrEmpty()) return null
    return message ?: errorType ?: ResourceUtils.getStringRes(R.string.something_went_wrong_generic)
}
