/*
 * Turns an ApiCallActionData into a POST on a Retrofit service and passes the result to the
 * caller's callback through ResponseCallback. The encoding type and which of postParams and
 * postBody are set choose how the body is built. The cases are checked in order, so postParams
 * takes precedence over postBody. If data is null the method returns at once. If building the call
 * throws, the exception is reported, nothing is enqueued and the callback is never called.
 */
package payments.zomato.upibind.generic.bottomsheet

import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.zomato.commons.network.GsonHelper
import com.zomato.commons.network.ResponseCallback as NetworkCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.lang.ref.WeakReference
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import payments.zomato.upibind.flows.manage.network.ManageUpiService
import payments.zomato.upibind.utils.ExceptionTracker
import retrofit2.Call

object ApiCallHandler {

    fun executeApiCall(data: ApiCallActionData?, callback: NetworkCallback<Any?>) {
        val apiCallData = data ?: return
        val weakCallback = WeakReference(callback)

        // The action's url is a path appended to a fixed host.
        val apiUrl = "https://payments.example" + apiCallData.url
        val apiService = RetrofitHelper.createRetrofitService(
            ManageUpiService::class.java,
            "upi_gateway"
        )

        val rawPostBody = apiCallData.postBody
        val postParams = apiCallData.postParams
        // Only this exact string selects the form cases. Any other value, or null, falls through
        // to the JSON cases.
        val isFormEncoded = apiCallData.requestEncodingType == "application/x-www-form-urlencoded"
        val customData = apiCallData.customData


        val call: Call<Any?>? = try {
            when {
                // Case 1: Form-Urlencoded with postParams
                isFormEncoded && postParams != null -> {
                    val formBuilder = FormBody.Builder()
                    formBuilder.add("postback_params", postParams)
                    apiService.postDynamicUrl(apiUrl, formBuilder.build())
                }

                // Case 2: Form-Urlencoded with raw postBody
                isFormEncoded && rawPostBody != null -> {
                    val formBuilder = FormBody.Builder()
                    // A body that does not parse as a JSON object of strings is reported and sent
                    // as an empty form instead of failing the call.
                    val parsedMap: Map<String, String> = try {
                        val type = StringMapTypeToken().type
                        GsonHelper.getGson("upi_network")
                                            .fromJson(rawPostBody, type)
                    } catch (e: Exception) {
                        ExceptionTracker.reportException(e, null)
                        emptyMap()
                    }
                    parsedMap.forEach { (k, v) -> formBuilder.add(k, v) }
                    apiService.postDynamicUrl(apiUrl, formBuilder.build())
                }

                // Case 3: Send Map<String, Any> as JSON-encoded map
                postParams != null -> {
                    val map = hashMapOf<String, Any>()
                    map["postback_params"] = postParams
                    customData?.let {
                        try {
                                                    // custom_data is sent as parsed JSON, not as a
                                                    // string. If it fails to parse, the error is
                                                    // reported and the map is sent without that key.
                                                    map["custom_data"] = JsonParser().parse(it)
                        } catch (e: JsonSyntaxException) {
                            ExceptionTracker.reportException(e, null)
                        }
                    }
                    apiService.postWithMap(apiUrl, map)
                }

                // Case 4: Send raw JSON body
                rawPostBody != null -> {
                    val mediaType = "application/json; charset=utf-8".toMediaType()
                    val body = rawPostBody.toRequestBody(mediaType)
                    apiService.postRawBody(apiUrl, body)
                }

                // Case 5: Default fallback - send empty JSON map
                else -> {
                    // Even when neither field is set, an empty JSON object is still posted.
                    apiService.postWithMap(apiUrl, hashMapOf<String, Any>())
                }
            }
        } catch (e: Exception) {
            ExceptionTracker.reportException(e, null)
            null
        }

        call?.enqueue(ResponseCallback(weakCallback, callback))
    }
}
