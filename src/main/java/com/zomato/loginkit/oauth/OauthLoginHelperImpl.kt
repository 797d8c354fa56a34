/*
 * Supplies the OAuth login helper used for phone OTP verification, plus a default network fetcher
 * for it. The companion builds or reuses a Retrofit instance under the "Zomato" tag in
 * RetrofitHelper's shared map, and wraps an OauthApi2 proxy in OauthApiImpl. Login callbacks are
 * relayed to a weakly held LoginView and are dropped when the source is null. verifyPhoneOtpRaw
 * runs on the IO dispatcher. It may fetch a login challenge first, then calls the OTP verification
 * endpoint and parses the body. It either returns early or fetches a token through the redirect
 * URL, then returns JSON.
 */
package com.zomato.loginkit.oauth

import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.NetworkClients
import com.zomato.commons.network.NetworkRegistry
import com.zomato.commons.network.interceptors.GatewayRoutingInterceptor
import com.zomato.commons.network.interceptors.DecompressionInterceptor
import com.zomato.commons.network.retrofit.ExecutorCallAdapterFactory
import com.zomato.commons.network.retrofit.LiveDataCallAdapterFactory
import com.zomato.commons.network.retrofit.NullSafeConverterFactory
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.AdapterFactoryTypes
import com.zomato.loginkit.LoginSource
import com.zomato.loginkit.LoginView
import com.zomato.loginkit.LoginKitConfig
import com.zomato.loginkit.common.JsonUtils
import com.zomato.loginkit.common.Resource
import com.zomato.loginkit.model.LoginDetails
import com.zomato.loginkit.model.LoginFailure
import com.zomato.loginkit.model.LoginOTPVerificationResponse
import com.zomato.loginkit.model.OtpResponse
import com.zomato.loginkit.model.SendOtpRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.json.JSONObject
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.ref.WeakReference

/**
 * Extends the base helper typed to LoginOTPVerificationResponse. The fetcher default is evaluated
 * on each construction that omits it, so each such construction calls defaultFetcher.
 */
@Suppress("BlockingMethodInNonBlockingContext")
class OauthLoginHelperImpl(
    loginView: LoginView? = null,
    fetcher : OauthApi<LoginOTPVerificationResponse> = defaultFetcher()
) : OauthBaseLoginHelperImpl<LoginOTPVerificationResponse>(fetcher) {

    /**
     * Weak so the helper does not keep the view alive; once the view is collected, get() yields
     * null and callbacks do nothing.
     */
    private var listener: WeakReference<LoginView>? = WeakReference(loginView)

    /**
     * Forwards only when both source and failure are non-null; if either is null, the event is
     * dropped.
     */
    override fun onLoginFailure(source: LoginSource?, loginFailure: LoginFailure?) {
        source?.also {
            loginFailure?.let { failure -> listener?.get()?.onLoginFailure(it, failure) }
        }
    }

    override fun onLoginCancelled(source: LoginSource?) {
        source?.also {
            listener?.get()?.onLoginStart(it)
        }
    }

    override fun onLoginSuccess(source: LoginSource?, loginDetails: LoginDetails) {
        source?.also {
            listener?.get()?.onLoginSuccess(it, loginDetails)
        }
    }

    companion object {
        /**
         * Reuses the Retrofit cached under "Zomato"; one is built and stored only when the map has
         * none, so later calls share its client, converters and adapters.
         */
        private fun defaultFetcher(): OauthApi<LoginOTPVerificationResponse> {
            // Reading the property fails if the client retrofit manager was never set up
            LoginKitConfig.clientRetrofitManager
            val retrofitMap = RetrofitHelper.retrofitByTag
            var retrofit = retrofitMap["Zomato"]
            if (retrofit == null) {
                val builder = Retrofit.Builder()
                val baseUrl = NetworkRegistry.getConfig("Zomato").baseUrl
                if (baseUrl != null) {
                    builder.baseUrl(baseUrl)
                }
                // Retrofit consults converter factories in the order they were added, so
                // NullSafeConverterFactory is offered each type before the Gson converter.
                builder.addConverterFactory(NullSafeConverterFactory())
                builder.addConverterFactory(GsonConverterFactory.create(GsonHelper.getOrCreateGson(AdapterFactoryTypes.NETWORK, "Zomato")))
                // Adds the executor call adapter only when the communicator exists and reports it
                // enabled; a null communicator skips it.
                if (NetworkRegistry.communicator?.isCallbackExecutorEnabled() == true) {
                    builder.addCallAdapterFactory(ExecutorCallAdapterFactory("Zomato", RetrofitHelper.callbackExecutor))
                }
                builder.addCallAdapterFactory(LiveDataCallAdapterFactory("Zomato"))
                val clientBuilder = OkHttpClient().newBuilder()
                val cache = NetworkRegistry.getConfig("Zomato").cacheValue
                if (cache != null) {
                    clientBuilder.cache(cache)
                }
                // OkHttp runs application interceptors in the order they were added: gateway
                // routing first, then decompression.
                clientBuilder.addInterceptor(GatewayRoutingInterceptor("Zomato"))
                clientBuilder.addInterceptor(DecompressionInterceptor())
                builder.client(clientBuilder.build())
                retrofit = builder.build()
                // Stored in the shared map so the next call, here or anywhere else reading that
                // tag, reuses this instance.
                retrofitMap["Zomato"] = retrofit
            }
            val zomatoAuthApi = retrofit.create(OauthApi2::class.java)
            return OauthApiImpl(zomatoAuthApi)
        }
    }

    override fun resetState() {}

    /** Sends the phone OTP (the same flow as LoginAction.SendOtpAction) and returns its result. */
    suspend fun verifyPhone(sendOTPRequest: SendOtpRequest): Resource<OtpResponse> = verifyPhoneFlow(sendOTPRequest)

    suspend fun verifyPhoneOtpRaw(
        verificationCode: String?,
        phoneNumber: String?,
        countryId: String?
    ) : Resource<JSONObject> {
        return withContext (Dispatchers.IO) {
            // Built from the raw response body; the early-success branches return this, not the
            // parsed model.
            var jsonObject : JSONObject ? = null
            // When resetIfEmpty returns true, a login challenge is fetched before verification,
            // and an ERROR status ends the call with the challenge's message.
            if (LoginUtils.resetIfEmpty()) {
                val challenge = fetchLoginChallenge(OauthLoginType.VerifyPhoneOtp)
                if (challenge.status == Resource.Status.ERROR) {
                    return@withContext Resource.error<JSONObject>(challenge.message)
                }
            }
            val response: Response<LoginOTPVerificationResponse> = verifyPhoneOtpResponse(verificationCode, phoneNumber, countryId)
            var json = JsonUtils.toJson(response.body())
            if (json != null) {
                jsonObject = JSONObject(json)
            }

            // Round-trips the body through JSON into the model; a JsonIOException or
            // JsonSyntaxException is printed and treated as no response.
            val loginOTPVerificationResponse =try {
                JsonUtils.gson.fromJson(JsonUtils.toJson(response.body()),LoginOTPVerificationResponse::class.java)
            } catch (ex: JsonIOException) {
                ex.printStackTrace()
                null
            } catch (ex: JsonSyntaxException) {
                ex.printStackTrace()
                null
            }
            if (loginOTPVerificationResponse == null) {
                logValidationFailure(response, OauthLoginType.VerifyPhoneOtp)
                return@withContext Resource.error<JSONObject>(genericErrorMessage)
            }

            // A response that is not isSuccess still returns success with the raw JSON, after any
            // non-null oauthEnabled flag is copied into oauthNetworkUtil.
            if (!loginOTPVerificationResponse.isSuccess()) {
                val oauthEnabled = loginOTPVerificationResponse.oauthEnabled
                if (oauthEnabled != null) {
                    LoginKitConfig.oauthNetworkUtil.setOauthEnabled(oauthEnabled)
                }
                return@withContext (Resource.success(jsonObject) as Resource<JSONObject>)
            }

            // An extracted error message is only logged; the flow continues.
            val errorMessage: String? = loginOTPVerificationResponse.extractErrorMessage()
            if (errorMessage != null) {
                logValidationFailure(response, OauthLoginType.VerifyPhoneOtp, errorMessage)
            }

            if (loginOTPVerificationResponse.loginCase != null) {
                LoginKitConfig.oauthNetworkUtil
                val loginCase : Int = loginOTPVerificationResponse.loginCase!!
                // Login cases 1 and 3 return the raw JSON without a token fetch; any other case,
                // such as 2, goes on to the redirect check.
                if (loginCase == 1 || loginCase == 3) {
                    return@withContext (Resource.success(jsonObject) as Resource<JSONObject>)
                }
            }

            // A null or empty redirect URL cannot yield a token, so it is logged and the generic
            // error is returned.
            if (android.text.TextUtils.isEmpty(loginOTPVerificationResponse.redirectUrl)) {
                logValidationFailure(response, OauthLoginType.VerifyPhoneOtp)
                return@withContext Resource.error<JSONObject>(genericErrorMessage)
            }
            val tokenResponse = fetchToken(loginOTPVerificationResponse.redirectUrl!!, OauthLoginType.VerifyPhoneOtp)

            return@withContext when(tokenResponse.status){
                Resource.Status.SUCCESS->{
                    // The token data is merged into the model, which is then serialized again so
                    // the returned JSON carries those fields; any non-success status gives the
                    // generic error.
                    LoginUtils.fillLoginResponse(loginOTPVerificationResponse, tokenResponse.data!!)

                    json = JsonUtils.toJson(loginOTPVerificationResponse)
                    jsonObject = if (json != null) JSONObject(json) else null

                    Resource.success(jsonObject)
                }
                else ->{
                    Resource.error(genericErrorMessage)
                }
            }

        }
    }

}
