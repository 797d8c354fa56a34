/*
 * Action payload carrying the User parsed from the "user" key; since it is Serializable, that User
 * must be serializable too when this is written.
 */
package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.User
import com.zomato.ui.atomiclib.data.action.ActionData

import java.io.Serializable

class VerifyPrimaryNumberActionData : Serializable, ActionData {
    @SerializedName("user")
    @Expose
    val user: User? = null
}
