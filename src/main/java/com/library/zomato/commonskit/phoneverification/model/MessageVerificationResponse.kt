/*
 * Message verification reply that adds nothing to the shared fields; its wrapper unpacks the JSON
 * object nested under the response key.
 */
package com.library.zomato.commonskit.phoneverification.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MessageVerificationResponse : PhoneVerificationResponse() {
    companion object {
        class ResponseWrapper {
            @SerializedName("response")
            @Expose
            val response: MessageVerificationResponse? = null
        }
    }
}
