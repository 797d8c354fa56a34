/*
 * Gson models for the address-list reply: the envelope wraps a response object, which in turn
 * wraps the user. Private setters keep both fields read-only to code outside these classes.
 */
package com.library.zomato.ordering.location.useraddress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.User

class UserResponse {
    @Expose
    @SerializedName("user")
    var user: User? = null
        private set

    class UserResponseEnvelope {
        @Expose
        @SerializedName("response")
        var response: UserResponse? = null
            private set
    }
}
